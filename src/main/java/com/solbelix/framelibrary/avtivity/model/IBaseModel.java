/*
 * Marks a model as Releasable without adding any members.
 */
package com.solbelix.framelibrary.avtivity.model;

import com.solbelix.framelibrary.avtivity.mvp.Releasable;

public interface IBaseModel extends Releasable {
}
