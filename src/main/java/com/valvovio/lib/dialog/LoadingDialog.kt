/*
 * Shows a dialog with a looping sun-and-cloud image animation. setupViews builds the drawable and
 * sets it on the image view; show starts it and dismiss stops it. Until setupViews runs,
 * animDrawable is null, so show and dismiss leave the animation alone.
 */
package com.valvovio.lib.dialog

import android.content.Context
import app.core.lib.drawable.LoadingAnimationDrawable
import com.valvovio.lib.R
import com.valvovio.lib.databinding.DialogLoadingBinding

class LoadingDialog(context: Context) : BaseDialog<DialogLoadingBinding>(context, 0.38f, 0.0f) {

    private var animDrawable: LoadingAnimationDrawable? = null
    override fun createBinding(): DialogLoadingBinding {
        return DialogLoadingBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        animDrawable = LoadingAnimationDrawable(
            context.resources.getDrawable(R.drawable.ic_loading_sun),
            context.resources.getDrawable(R.drawable.ic_loading_cloud)
        )
        binding?.imageView?.setImageDrawable(animDrawable)
    }

    override fun bindData() {

    }

    fun setMessage(message: String) {
        // An empty message is ignored, so the text already shown stays in place.
        if (message.isEmpty()) return
        binding?.textView?.text = message
    }

    override fun dismiss() {
        super.dismiss()
        animDrawable?.stop()
    }

    override fun show() {
        super.show()
        animDrawable?.start()
    }
}
