/*
 * Releasable model that builds a logo URL from a user name and id, and uploads a logo together
 * with user, worker, cloud, device and installation identifiers, answering with a UserLogo.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.UserLogo;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import app.net.callback.DataCallback;

public interface UserLogoModel extends Releasable {
    
    /**
     * 构建用户Logo地址
     */
    String buildLogoUrl(String userName, String userId);
    
    /**
     * 上传用户logo
     */
    void uploadUserLogo(String url, String name, String logo, String userId, String installation, String workerId, String cloudId, String deviceId, DataCallback<UserLogo> callback);
}
