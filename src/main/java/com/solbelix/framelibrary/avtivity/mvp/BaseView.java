/*
 * A view type of MvpView with no members of its own.
 */
package com.solbelix.framelibrary.avtivity.mvp;

public interface BaseView extends MvpView {
}
