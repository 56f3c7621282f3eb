/*
 * Listener for the ID card input dialog tied to one IDCardBookBean; cancelling does nothing.
 */
package com.brirafen.admin.view.activity.function;

import com.brirafen.admin.db.bean.IDCardBookBean;
import com.brirafen.admin.widget.dialog.IdCardInputDialog.OnIdCardListener;

class IdCardBookCallback implements OnIdCardListener {
  final IDCardListActivity activity;
  final IDCardBookBean bean;

  IdCardBookCallback(IDCardListActivity activity, IDCardBookBean bean) {
    this.activity = activity;
    this.bean = bean;
  }

  @Override
  public void onConfirm(String name, String idCard) {
    // Passes this bean's id with the name and ID card number just entered to the list activity's
    // presenter.
    activity.getPresenter().onDeleteResult(bean.getId(), name, idCard);
  }

  @Override
  public void onCancel() {

  }
}
