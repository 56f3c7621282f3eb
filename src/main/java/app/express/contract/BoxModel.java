package app.express.contract;

import com.brirafen.admin.db.BoxBean.CloseBoxRsp;
import com.brirafen.admin.db.BoxBean.OpenBoxRsp;
import com.brirafen.admin.db.bean.BagInformationBean;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.Map;

import app.net.callback.DataCallback;
import app.net.callback.ResultCallback;

/**
 * 初始化后的箱子用户操作 M箱子
 */
public interface BoxModel extends Releasable {
    /**
     * 发送绑定指令
     *
     * @param boxId       发送的boxID
     * @param gradeOrRope 格子号或梯控号
     * @param vaultNo     没有加密的保管室号
     * @param extra       其他的
     * @param otherFactory 在被应用的
     * @param expressSize 快递的大小
     * @param takeCount 取件的数量
     * @param iStepCallback 回调借口
     */
    void requestBagOpen(String boxId, int gradeOrRope, String vaultNo, String extra,
                      String otherFactory, String expressSize, int takeCount, ResultCallback<String> iStepCallback);

    /**
     *  打开格子指令
     *
     * @param boxId 发送的boxID
     * @param gradeOrRope 格子号或梯控号
     */
    void requestBoxOpen(String boxId, int gradeOrRope, ResultCallback<String> iStepCallback);

    /**
     * 发送打开指令
     *
     * @param boxId       发送的boxID
     * @param gradeOrRope 格子号或梯控号
     */
    void requestOpenBox(String boxId, int gradeOrRope, ResultCallback<OpenBoxRsp> openResponse);

    /**
     *  发送关闭指令
     *
     * @param boxId       发送的boxID
     * @param gradeOrRope 格子号或梯控号
     */
    void requestCloseBox(String boxId, int gradeOrRope, ResultCallback<CloseBoxRsp> iStepCallback);

    /**
     *  请求保管箱信息
     *
     * @param map 请求参数
     * @param url 请求的url
     */
    void requestBagInfo(Map<String, String> map, String url, DataCallback<BagInformationBean> littlePrograms);

    /**
     * 请求箱子的状态
     */
    void requestBoxStatus(String boxId, ResultCallback<String> iStepCallback);

    /**
     * 锁上格子
     *
     * @param mBoxId    发送的boxID
     * @param mRopeNo 格子号或梯控号
     * @param iStepCallback 返回的接口
     */
    void requestBoxLock(String mBoxId, int mRopeNo, ResultCallback<String> iStepCallback);

    /**
     * 是否连接成连接成功
     *
     * @return true成功，false失败
     */
    boolean isConnected();
}
