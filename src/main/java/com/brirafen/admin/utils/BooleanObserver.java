/*
 * An Observer of Booleans whose subscribe, error and complete callbacks do nothing, so subclasses
 * implement only onNext.
 */
package com.brirafen.admin.utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BooleanObserver implements Observer<Boolean> {

  @Override
  public void onSubscribe(Disposable d) {

  }

  @Override
  public void onError(Throwable e) {

  }

  @Override
  public void onComplete() {

  }
}
