package app.print.cpcl;

public class GbkEncoder {
    //将字符串按gbk转成 byte[]，失败时返回null
    public static byte[] toGbkBytes(String text) {
        try {
            // A null text also returns null, since the NullPointerException is caught too.
            return text.getBytes("GBK");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
