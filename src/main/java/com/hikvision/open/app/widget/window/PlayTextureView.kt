package com.hikvision.open.app.widget.window

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/** The surface a play window's player draws its picture on. */
class PlayTextureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureView(context, attrs)
