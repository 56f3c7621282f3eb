/*
 * Stores a model name, a BaseModel and a ModelType that subclasses supply once through the
 * protected constructor. equals, hashCode and toString all read exactly these three fields and
 * nothing else.
 */
package com.google.mlkit.common.a;

import com.google.android.gms.common.internal.m;
import com.google.android.gms.internal.mlkit_common.n0;
import com.google.android.gms.internal.mlkit_common.o0;
import com.google.mlkit.common.sdkinternal.ModelType;
import com.google.mlkit.common.sdkinternal.model.BaseModel;

import java.util.EnumMap;

/**
 * 一个代表模型基本信息的类.
 *
 */
public abstract class b {
    private String modelName;
    private BaseModel  baseModel;
    private ModelType  modelType;

    static {
        new EnumMap<>(BaseModel.class);
        new EnumMap<>(BaseModel.class);
    }

    /**
     * No argument is checked here, so any of the three may be null, and equals and hashCode
     * receive them as given.
     */
    protected b(String modelName, BaseModel baseModel, ModelType modelType) {
        this.modelName = modelName;
        this.baseModel = baseModel;
        this.modelType = modelType;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The instanceof test lets an instance of any subclass of b pass, so two different
        // subclasses holding the same three values are then compared field by field.
        if (!(obj instanceof b)) {
            return false;
        }
        b other = (b) obj;
        return m.a(this.modelName, other.modelName) && m.a(this.baseModel, other.baseModel) && m.a(this.modelType, other.modelType);
    }

    @Override
    public int hashCode() {
        return m.b(this.modelName, this.baseModel, this.modelType);
    }

    @Override
    public String toString() {
        // The text is always labelled RemoteModel, whichever subclass is printed.
        n0 toStringHelper = o0.a("RemoteModel");
        toStringHelper.a("modelName", this.modelName);
        toStringHelper.a("baseModel", this.baseModel);
        toStringHelper.a("modelType", this.modelType);
        return toStringHelper.toString();
    }
}
