/*
 * Lazily created singleton exposing one multi-process SharedPreferences file and one editor shared
 * by all callers.
 */
package app.core.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvovio.lib.BaseApp;

public class PrefsStore {
  /**
   * Holder idiom: INSTANCE is built on first access, and class initialization guarantees a single
   * instance.
   */
  public static final class InstanceHolder {
    public static final PrefsStore INSTANCE = new PrefsStore();
  }

  public final SharedPreferences prefs;

  public final SharedPreferences.Editor editor;

  private PrefsStore() {
    prefs = BaseApp.Companion.getContext().getSharedPreferences("config_pref", Context.MODE_MULTI_PROCESS);

    this.editor = prefs.edit();
  }
}
