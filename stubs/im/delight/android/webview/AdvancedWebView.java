package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for AdvancedWebView (im.delight.android.webview), which no registry serves: a WebView
 * that reports page starts, finishes, errors and downloads to its Listener while the client set
 * through setWebViewClient still gets every call.
 */
public class AdvancedWebView extends WebView {

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType,
                                 long contentLength, String contentDisposition, String userAgent);

        /** A page outside the app was asked for. */
        void onExternalPageRequest(String url);
    }

    private Listener listener;

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The activity argument is ignored in this stub, while the library keeps it.
     */
    public void setListener(Activity activity, final Listener listener) {
        this.listener = listener;
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimeType, long contentLength) {
                // suggestedFilename is always null in this stub, unlike the library, which guesses
                // a name from the URL, disposition and MIME type.
                listener.onDownloadRequested(url, null, mimeType, contentLength,
                        contentDisposition, userAgent);
            }
        });
    }

    /**
     * Page events reach the listener only once this is called, and onExternalPageRequest is never
     * raised here, unlike the library, which installs its own client when it is built.
     */
    @Override
    public void setWebViewClient(final WebViewClient client) {
        super.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) {
                    listener.onPageStarted(url, favicon);
                }
                client.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.onPageFinished(url);
                }
                client.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                if (listener != null && request.isForMainFrame()) {
                    listener.onPageError(error.getErrorCode(),
                            String.valueOf(error.getDescription()), request.getUrl().toString());
                }
                client.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return client.shouldOverrideUrlLoading(view, url);
            }
        });
    }
}
