/*
 * A second marker subtype of MvpView, also adding no members.
 */
package com.solbelix.framelibrary.avtivity.mvp;

public interface IBaseView extends MvpView {
}
