/*
 * Contract for a holder of a typed ViewBinding, splitting view setup from data binding.
 */
package app.binding.base;

import androidx.viewbinding.ViewBinding;

public interface BindingHost<T extends ViewBinding> {
    void setupViews();
    void bindData();
    T getBinding();
}
