package app.ui.search;

import com.valvovio.dsgsdfgdfgh.PluginPathCallback;
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.ThemeViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.net.NetModule;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Suspend lambda that downloads the skin plugin into file, stores its path and tells the view model
 * the theme can be applied. A failure is thrown to launchRequest, which posts UiState.Error.
 */
public final class DownloadPluginTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;
    public final File file;
    public final ThemeViewModel viewModel;

    public DownloadPluginTask(String url, File file, ThemeViewModel viewModel, Continuation<? super DownloadPluginTask> completion) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, (Continuation<Object>) completion);
        this.url = url;
        this.file = file;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // The body never suspends, so it runs at once on a fresh instance.
        return new DownloadPluginTask(url, file, viewModel, (Continuation) o2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DownloadPluginTask(url, file, viewModel, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows at once if resumed with a failure, before any request is made.
        kotlin.ResultKt.throwOnFailure(o);
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response on every path, including the throw for a bad
        // status.
        try (Response response = ((OkHttpClient) NetModule.client.getValue()).newCall(request).execute()) {
            if (!response.isSuccessful()) {
                // A non-success status is turned into an IOException, so the catch below also
                // removes the file.
                throw new IOException("下载失败：" + response.code());
            }
            // FileOutputStream truncates an existing file, so an earlier download at this path is
            // overwritten.
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (IOException e) {
            // A partial file must not be taken for the plugin later.
            file.delete();
            // Wrapped in an unchecked exception because invokeSuspend declares no checked ones.
            throw new IllegalStateException("插件下载失败", e);
        }
        // Saved before the event, since ThemeEventObserver reads the path back through getThemeName.
        new PluginPathCallback().saveSkinPath(file.getAbsolutePath());
        // postValue can be called from any thread; the observer runs later on the main thread.
        viewModel.themeEnabled.postValue(true);
        return Unit.INSTANCE;
    }
}
