package app.print.cpcl;

import com.briverex.tian.cpp.NativeUtil;

/**
 * Each builder asks NativeUtil for a command string and returns its GBK bytes; if encoding fails
 * the result is null.
 */
public class CpclCommands {
    //将两个byte数组合并
    public static byte[] concatBytes(byte[] b1, byte[] b2) {
        // A null argument counts as empty, so two nulls give a new zero-length array, never null;
        // b1's bytes come first, e.g. {1,2} and {3} give {1,2,3}.
        int lenA = 0;
        int lenB = 0;
        if (b1 != null) {
            lenA = b1.length;
        }
        if (b2 != null) {
            lenB = b2.length;
        }
        // A combined length beyond Integer.MAX_VALUE wraps negative and the allocation below
        // throws.
        int allLen = lenA + lenB;

        byte[] result = new byte[allLen];

        int pos = 0;
        if (b1 != null) {
            System.arraycopy(b1, 0, result, pos, b1.length);
            pos += b1.length;
        }
        if (b2 != null) {
            System.arraycopy(b2, 0, result, pos, b2.length);
        }
        return result;
    }

    /*
     * @brief 创建条形码标签
     * @param x : 条形码在X轴的起始位置
     * @param y : 条形码在Y轴的起始位置
     * @param codeType : 一维码类型
     * @param widthTdots : 条码窄单元宽度
     * @param heightDots ： 条码高度
     * @param readable : 值0， 不显示可读字符
     *                   值1，显示可读字符
     * @param barcodeString : 条码内容
     * @return  byte[] commands
     */
    public static byte[] cpclBarcode(int x, int y, int codeType, int widthTdots, int heightDots, int readable, String barcodeString) {
        // Arguments go to the native side as given; none is checked here.
        String hexString = NativeUtil.zzCpclBarcode(x, y, codeType, widthTdots, heightDots, readable, barcodeString);
        //将字符串按gbk转成byte[]
        byte[] commands = GbkEncoder.toGbkBytes(hexString);
        return commands;
    }

    /*
     * @brief 发送打印指令
     */
    public static byte[] cpclPrint() {
        String hexString = NativeUtil.zzCpclPrint();
        //将字符串按gbk转成byte[]
        byte[] commands = GbkEncoder.toGbkBytes(hexString);
        return commands;
    }

    /*
     * @brief 标签开始指令
     * @param xoffset_in : X轴偏移值
     * @param yoffset_in : Y轴偏移值
     * @param density_in : 打印浓度
     */
    public static byte[] cpclStart(int x, int y, int xoffset_in, int yoffset_in, int density_in) {
        // x and y are forwarded ahead of the documented offsets and density, in this order.
        String hexString = NativeUtil.zzCpclStart(x, y, xoffset_in, yoffset_in, density_in);
        //将字符串按gbk转成byte[]
        byte[] commands = GbkEncoder.toGbkBytes(hexString);
        return commands;
    }

    /*
     * @brief : 标签文本指令
     * @param : x : 文本域的起始位置 x 坐标
     * @param : y : 文本域的 y 坐标
     * @param : font ： 字体类型
     * @param : size : 字体大小
     * @param : rotation : 旋转角度
     * @param : invertMode : 反色
     * @param : nUnderLineMode : 下划线
     * @param : nBoldMode : 加粗
     * @param : nSizeAdjustWidth : 调整的文本字符串宽度
     * @param : nSizeAdjustHeight : 调整的文本字符串高度
     * @param : string : 标签内容
     */
    public static byte[] cpclText(int x, int y, int font, int size, int rotation, int invertMode,
                                  int nUnderLineMode, int nBoldMode, int nSizeAdjustWidth, int nSizeAdjustHeight, int verticalSpace, String string) {
        String hexString = NativeUtil.zzCpclText(x, y, font, size, rotation, invertMode, nUnderLineMode, nBoldMode, nSizeAdjustWidth, nSizeAdjustHeight, verticalSpace, string);
        byte[] commands = GbkEncoder.toGbkBytes(hexString);
        return commands;
    }

    /**
     * 标签宽度指令
     */
    public static byte[] cpclWidth(int xmax) {
        String hexString = NativeUtil.zzCpclWidth(xmax);
        byte[] commands = GbkEncoder.toGbkBytes(hexString);
        return commands;
    }
}
