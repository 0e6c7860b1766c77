/*
 * Feedback screen with a text input whose character count is shown in contentText, a submit button
 * handled by FeedBackSubmitListener, and a FeedBackViewModel whose message and uiState LiveData
 * are observed. The view model comes lazily through ViewModelLazy, using this activity's
 * ViewModelStore and default factory, and is created on the first getViewModel call. The text
 * watcher added in initView is removed again in onDestroy.
 */
package com.valvovio.dsgsdfgdfgh.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelLazy;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.databinding.ActivityFeedBackBinding;
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.FeedBackViewModel;
import com.valvovio.dsgsdfgdfgh.ui.base.BaseActivity;

import app.ui.listener.FeedBackResultObserver;
import app.ui.listener.FeedBackStateObserver;
import app.ui.listener.FeedBackSubmitListener;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class FeedBackActivity extends BaseActivity<ActivityFeedBackBinding> {

    public static final int ZERO = 0;

    public final Lazy viewModelLazy;
    public TextWatcher textWatcher;

    public FeedBackActivity() {
        // The two providers run only when the Lazy is first read. The store and factory are
        // therefore looked up on first use, not while the activity is being constructed.
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(this);
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FeedBackViewModel.class),
                new ViewModelStoreProvider(this), factoryProducer);
    }

    public final FeedBackViewModel getViewModel() {
        return (FeedBackViewModel) viewModelLazy.getValue();
    }

    @NonNull
    @Override
    public ActivityFeedBackBinding initBinding() {
        return ActivityFeedBackBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Throws if initView never ran, because no watcher was created.
        if (textWatcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textWatcher");
            throw null;
        }
        binding.feedbackInput.removeTextChangedListener(textWatcher);
    }

    @Override
    public void initView() {
        TextWatcher watcher = textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // For example, after five characters are typed, sequence.length() is 5 and
                // feedback_count is formatted with 5. A null sequence passes null as the format
                // argument instead.
                binding.contentText.setText(getString(R.string.feedback_count,
                        sequence == null ? null : Integer.valueOf(sequence.length())));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        binding.feedbackInput.addTextChangedListener(watcher);
        binding.submitButton.setOnClickListener(new FeedBackSubmitListener(this));
        // Both observers are bound to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        getViewModel().message.observe(this, new FeedBackResultObserver(this));
        getViewModel().uiState.observe(this, new FeedBackStateObserver(this));
    }

    @Override
    public void initData() {
        setTitleText(getString(R.string.feedback));
    }

    @Override
    public void initListener() {
    }

    @Override
    public void handleIntent(@NonNull final Intent intent) {
    }

}
