/*
 * Rebuilds the fragment's alertFlipper each time the warning list changes. It clears the old views
 * and sets visibility and animations. It then inflates one TextView per warning, styled by its
 * level and carrying its own AlarmClickListener.
 */
package app.ui.listener

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.valvovio.dsgsdfgdfgh.R
import com.valvovio.dsgsdfgdfgh.bean.Warning
import com.valvovio.dsgsdfgdfgh.ui.fragment.WeatherFragment

/**
 * 处理天气预警 LiveData 的 Observer。
 * 更新 UI：创建并展示预警 View，用 ViewFlipper 滚动显示。
 */
class WeatherWarningObserver(
    private val fragment: WeatherFragment
) : Observer<List<Warning>> {

    /**
     * Each call replaces the views in alertFlipper with the given warnings.
     */
    override fun onChanged(warnings: List<Warning>) {
        val context = fragment.requireContext()

        fragment.binding.alertFlipper.apply {
            // Clearing first keeps views from piling up across updates. The animations and the
            // 4000 ms interval are reapplied on every call.
            removeAllViews()
            // An empty list (the warnings have ended) hides the flipper, as a reload does.
            visibility = if (warnings.isEmpty()) View.GONE else View.VISIBLE
            setInAnimation(context, R.anim.activity_fragment)
            setOutAnimation(context, R.anim.out_activity_fragment)
            setFlipInterval(4000)
        }

        warnings.forEach { warning ->
            val level = warning.level
            // The raw level is appended as is. For example, typeName "Rainstorm" with level
            // "Yellow" gives "RainstormYellow预警".
            val label = "${warning.typeName}${level}预警"

            // Each colour matches both its English and its Chinese spelling. Only white uses
            // gray_666666 text. Any unmatched level falls back to the plain weatherwarning
            // drawable with white text.
            val (bg, textColor) = when (level) {
                "Orange", "橙色" -> context.resources.let {
                    it.getDrawable(R.drawable.weatherwarning_orange) to it.getColor(R.color.white)
                }
                "Yellow", "黄色" -> context.resources.let {
                    it.getDrawable(R.drawable.weatherwarning_yellow) to it.getColor(R.color.white)
                }
                "Red", "红色" -> context.resources.let {
                    it.getDrawable(R.drawable.weatherwarning_red) to it.getColor(R.color.white)
                }
                "白色", "White" -> context.resources.let {
                    it.getDrawable(R.drawable.weatherwarning_white) to it.getColor(R.color.gray_666666)
                }
                else -> context.resources.let {
                    it.getDrawable(R.drawable.weatherwarning) to it.getColor(R.color.white)
                }
            }

            // The view is inflated with a null parent, so the layout's root must be a TextView or
            // this cast throws.
            val warningView = fragment.layoutInflater.inflate(R.layout.warningview, null) as TextView
            warningView.background = bg
            warningView.text = label
            warningView.setOnClickListener(AlarmClickListener(fragment, label, warning))
            warningView.setTextColor(textColor)

            fragment.binding.alertFlipper.addView(warningView)
        }

        // 多条预警时自动翻动
        if (warnings.size > 1) {
            fragment.binding.alertFlipper.startFlipping()
        }
    }
}
