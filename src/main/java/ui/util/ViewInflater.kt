/*
 * Inflates a layout with this group's layout params but leaves the view unattached, so the caller
 * must add it.
 */
package ui.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate(@LayoutRes layoutResId: Int) : View =
        LayoutInflater.from(context).inflate(layoutResId , this ,false)
