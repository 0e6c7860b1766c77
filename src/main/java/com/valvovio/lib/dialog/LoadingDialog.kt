package com.valvovio.lib.dialog

import android.content.Context
import android.graphics.drawable.Animatable
import androidx.viewbinding.ViewBinding
import app.core.lib.drawable.LoadingAnimationDrawable
import com.valvovio.lib.R
import com.valvovio.lib.databinding.DialogLoadingBinding

class LoadingDialog(context: Context) : BaseDialog<ViewBinding>(context, 0.38f, 0.0f) {

    private var animDrawable: LoadingAnimationDrawable? = null
    override fun createBinding(): ViewBinding {
        return DialogLoadingBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        animDrawable = LoadingAnimationDrawable(
            context.resources.getDrawable(R.drawable.ic_loading_sun),
            context.resources.getDrawable(R.drawable.ic_loading_cloud)
        )
        (binding as DialogLoadingBinding?)?.imageView?.setImageDrawable(animDrawable)
    }

    override fun bindData() {

    }

    fun setMessage(message: String) {
        // An empty message keeps the text already shown.
        if (message.isEmpty()) return
        (binding as DialogLoadingBinding?)?.textView?.text = message
    }

    override fun dismiss() {
        super.dismiss()
        (animDrawable as Animatable?)?.stop()
    }

    override fun show() {
        super.show()
        (animDrawable as Animatable?)?.start()
    }
}
