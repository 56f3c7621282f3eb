/*
 * Builds a MaterialShapeDrawable with the same rounded corner size, in pixels, on all four corners
 * and sets it as the view's background, replacing any earlier one. The color argument is a color
 * resource id, resolved through the view's context and applied as tint. The flag chooses filled or
 * outlined painting, and setFilledBackground always passes filled.
 */
package com.brirafen.admin.utils.shape

import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.RoundedCornerTreatment

object ShapeHelper {

    fun setFilledBackground(cornerSize: Float, color: Int, view: View) {
        setBackgroundStyled(cornerSize, color, view, true)
    }

    fun setBackgroundStyled(
        cornerSize: Float,
        color: Int,
        view: View,
        isFillStyle: Boolean
    ) {
        val shapeModel = ShapeAppearanceModel.builder()
            .setAllCorners(RoundedCornerTreatment())
            .setAllCornerSizes(cornerSize)
            .build()

        val shapeDrawable = MaterialShapeDrawable(shapeModel).apply {
            setTint(ContextCompat.getColor(view.context, color))
            setPaintStyle(if (isFillStyle) Paint.Style.FILL else Paint.Style.STROKE)
        }

        view.background = shapeDrawable
    }
}
