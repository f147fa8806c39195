// Stand-in for the LinkPreview library (package com.mega4tech.linkpreview), which no registry serves:
// only the members the app calls.
package com.mega4tech.linkpreview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads a page's title, description and og:image off the main thread, downloads that image
 * into the app's cache dir, and reports on the main thread.
 */
public final class LinkUtil {

    private static final LinkUtil INSTANCE = new LinkUtil();
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern META = Pattern.compile("<meta\\s[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTR = Pattern.compile(
            "([a-zA-Z_:-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)')");
    private static final Pattern NUMERIC_ENTITY = Pattern.compile("&#(x?)([0-9a-fA-F]+);");

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "LinkUtil");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private LinkUtil() {
    }

    public static LinkUtil getInstance() {
        return INSTANCE;
    }

    public void getLinkPreview(Context context, final String link, final GetLinkPreviewListener listener) {
        final File cacheDir = new File(context.getApplicationContext().getCacheDir(), "link_previews");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final LinkPreview preview = read(link, cacheDir);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(preview);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailed(e);
                        }
                    });
                }
            }
        });
    }

    private LinkPreview read(String link, File cacheDir) throws IOException {
        String address = link.trim().matches("(?i)^https?://.*") ? link.trim() : "http://" + link.trim();
        String html;
        String finalUrl;
        try (Response response = client.newCall(new Request.Builder().url(address).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + address);
            }
            finalUrl = response.request().url().toString();
            html = response.body().string();
        }
        String title = "";
        String description = "";
        String image = "";
        Matcher metas = META.matcher(html);
        while (metas.find()) {
            String key = "";
            String content = null;
            Matcher attrs = ATTR.matcher(metas.group());
            while (attrs.find()) {
                String name = attrs.group(1).toLowerCase(Locale.ROOT);
                String value = attrs.group(2) != null ? attrs.group(2) : attrs.group(3);
                if (name.equals("property") || name.equals("name")) {
                    key = value.toLowerCase(Locale.ROOT);
                } else if (name.equals("content")) {
                    content = value.trim();
                }
            }
            if (content == null || content.isEmpty()) {
                continue;
            }
            if (key.equals("og:title") || (key.equals("twitter:title") && title.isEmpty())) {
                title = content;
            } else if (key.equals("og:description")
                    || ((key.equals("description") || key.equals("twitter:description")) && description.isEmpty())) {
                description = content;
            } else if (key.equals("og:image") || (key.equals("twitter:image") && image.isEmpty())) {
                image = content;
            }
        }
        Matcher pageTitle = TITLE.matcher(html);
        if (title.isEmpty() && pageTitle.find()) {
            title = pageTitle.group(1).trim();
        }
        File imageFile = image.isEmpty() ? null : download(new URL(new URL(finalUrl), decode(image)).toString(), cacheDir);
        return new LinkPreview(finalUrl, decode(title), decode(description), imageFile);
    }

    /** Saves the image in cacheDir, named after its address; null when it cannot be fetched. */
    private File download(String imageUrl, File cacheDir) {
        File file = new File(cacheDir, Integer.toHexString(imageUrl.hashCode()) + ".img");
        if (file.length() > 0) {
            return file;
        }
        try (Response response = client.newCall(new Request.Builder().url(imageUrl).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
                return null;
            }
            File part = new File(cacheDir, file.getName() + "." + Thread.currentThread().getId() + ".part");
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                }
            }
            return part.renameTo(file) ? file : null;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private static String decode(String text) {
        Matcher m = NUMERIC_ENTITY.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String character;
            try {
                character = new String(Character.toChars(Integer.parseInt(m.group(2), m.group(1).isEmpty() ? 10 : 16)));
            } catch (IllegalArgumentException e) {
                character = m.group();
            }
            m.appendReplacement(out, Matcher.quoteReplacement(character));
        }
        m.appendTail(out);
        return out.toString().replace("&quot;", "\"").replace("&apos;", "'").replace("&lt;", "<")
                .replace("&gt;", ">").replace("&nbsp;", " ").replace("&amp;", "&");
    }
}
