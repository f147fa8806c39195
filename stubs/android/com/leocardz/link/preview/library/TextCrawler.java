// Stand-in for the Link Preview library (package com.leocardz.link.preview.library), which no registry
// serves: only the members the app calls.
package com.leocardz.link.preview.library;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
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
 * Crawls a page off the main thread for its title, description and images (og: and meta tags,
 * then the img tags), and reports to a LinkPreviewCallback on the main thread.
 */
public class TextCrawler {

    private static final int MAX_IMAGES = 20;
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "TextCrawler");
        thread.setDaemon(true);
        return thread;
    });
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern TAG = Pattern.compile("<(meta|img)\\s[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTR = Pattern.compile(
            "([a-zA-Z_:-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)')");
    private static final Pattern NUMERIC_ENTITY = Pattern.compile("&#(x?)([0-9a-fA-F]+);");

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void makePreview(final LinkPreviewCallback callback, final String url) {
        callback.onPre();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final SourceContent content = new SourceContent();
                boolean read;
                try {
                    crawl(url, content);
                    read = true;
                } catch (IOException | RuntimeException e) {
                    read = false;
                }
                final boolean isNull = !read || content.isEmpty();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onPos(content, isNull);
                    }
                });
            }
        });
    }

    private static void crawl(String url, SourceContent content) throws IOException {
        String address = url.trim().matches("(?i)^https?://.*") ? url.trim() : "http://" + url.trim();
        String html;
        URL page;
        try (Response response = CLIENT.newCall(new Request.Builder().url(address).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + address);
            }
            page = response.request().url().url();
            html = response.body().string();
        }
        content.setCannonicalUrl(page.getHost());
        String description = "";
        String ogImage = null;
        Matcher tags = TAG.matcher(html);
        while (tags.find()) {
            String key = "";
            String value = null;
            Matcher attrs = ATTR.matcher(tags.group());
            while (attrs.find()) {
                String name = attrs.group(1).toLowerCase(Locale.ROOT);
                String text = decode(attrs.group(2) != null ? attrs.group(2) : attrs.group(3));
                if (name.equals("property") || name.equals("name")) {
                    key = text.toLowerCase(Locale.ROOT);
                } else if (name.equals("content") || name.equals("src")) {
                    value = text;
                }
            }
            if (value == null || value.isEmpty()) {
                continue;
            }
            if (tags.group(1).equalsIgnoreCase("img")) {
                addImage(content, page, value);
            } else if (key.equals("og:title")) {
                content.setTitle(value);
            } else if (key.equals("og:description") || (key.equals("description") && description.isEmpty())) {
                description = value;
            } else if (key.equals("og:image") && ogImage == null) {
                ogImage = value;
            }
        }
        content.setDescription(description);
        Matcher title = TITLE.matcher(html);
        if (content.getTitle().isEmpty() && title.find()) {
            content.setTitle(decode(title.group(1)));
        }
        if (ogImage != null) {
            addImage(content, page, ogImage, 0);
        }
    }

    private static void addImage(SourceContent content, URL page, String src) {
        if (content.getImages().size() < MAX_IMAGES) {
            addImage(content, page, src, content.getImages().size());
        }
    }

    private static void addImage(SourceContent content, URL page, String src, int index) {
        if (src.startsWith("data:")) {
            return;
        }
        try {
            String image = new URL(page, src).toString();
            if (content.getImages().remove(image)) {
                index = Math.min(index, content.getImages().size());
            }
            content.getImages().add(index, image);
        } catch (IOException e) {
            // not an address: skipped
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
                .replace("&gt;", ">").replace("&nbsp;", " ").replace("&amp;", "&").trim();
    }
}
