// Stand-in for the RichLinkPreview library (package io.github.ponnamkarthik.richlinkpreview), which no
// registry serves: only the members the app calls.
package io.github.ponnamkarthik.richlinkpreview;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Fetches a page and reads its MetaData from the title, meta (og:, twitter:) and link tags. */
final class PageReader {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern TAG = Pattern.compile("<(meta|link)\\s[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTR = Pattern.compile(
            "([a-zA-Z_:-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");
    private static final Pattern NUMERIC_ENTITY = Pattern.compile("&#(x?)([0-9a-fA-F]+);");

    private PageReader() {
    }

    static MetaData read(String link) throws IOException {
        String address = link.trim();
        if (!address.matches("(?i)^[a-z][a-z0-9+.-]*://.*")) {
            address = "http://" + address;
        }
        Request request = new Request.Builder().url(address)
                .header("User-Agent", "Mozilla/5.0 (Linux; Android) RichLinkPreview").build();
        String html;
        String finalUrl;
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + address);
            }
            finalUrl = response.request().url().toString();
            html = response.body().string();
        }
        Map<String, String> meta = new HashMap<>();
        Map<String, String> links = new HashMap<>();
        Matcher tags = TAG.matcher(html);
        while (tags.find()) {
            Map<String, String> attrs = attributes(tags.group());
            if (tags.group(1).equalsIgnoreCase("meta")) {
                String key = attrs.containsKey("property") ? attrs.get("property") : attrs.get("name");
                if (key != null && attrs.get("content") != null) {
                    meta.putIfAbsent(key.toLowerCase(Locale.ROOT), unescape(attrs.get("content")));
                }
            } else if (attrs.get("rel") != null && attrs.get("href") != null) {
                links.putIfAbsent(attrs.get("rel").toLowerCase(Locale.ROOT), unescape(attrs.get("href")));
            }
        }
        Matcher title = TITLE.matcher(html);
        String pageTitle = title.find() ? unescape(title.group(1)) : "";

        MetaData data = new MetaData();
        data.setUrl(resolve(finalUrl, first(meta.get("og:url"), finalUrl)));
        data.setTitle(first(meta.get("og:title"), meta.get("twitter:title"), pageTitle));
        data.setDescription(first(meta.get("og:description"), meta.get("description"),
                meta.get("twitter:description")));
        String image = first(meta.get("og:image"), meta.get("og:image:url"), meta.get("twitter:image"),
                links.get("image_src"));
        data.setImageurl(image.isEmpty() ? "" : resolve(finalUrl, image));
        data.setSitename(first(meta.get("og:site_name"), new URL(finalUrl).getHost()));
        data.setMediatype(first(meta.get("og:type")));
        String icon = first(links.get("icon"), links.get("shortcut icon"), "/favicon.ico");
        data.setFavicon(resolve(finalUrl, icon));
        return data;
    }

    private static Map<String, String> attributes(String tag) {
        Map<String, String> attrs = new HashMap<>();
        Matcher m = ATTR.matcher(tag);
        while (m.find()) {
            String value = m.group(2) != null ? m.group(2) : m.group(3) != null ? m.group(3) : m.group(4);
            attrs.put(m.group(1).toLowerCase(Locale.ROOT), value);
        }
        return attrs;
    }

    private static String first(String... values) {
        for (String value : values) {
            if (value != null && !value.trim().isEmpty()) {
                return value.trim();
            }
        }
        return "";
    }

    private static String resolve(String base, String href) {
        try {
            return new URL(new URL(base), href).toString();
        } catch (IOException e) {
            return href;
        }
    }

    /**
     * Only numeric entities and the six named ones replaced below are decoded, so other named
     * entities such as &eacute; stay as written. The library parses pages with Jsoup, which
     * decodes every named entity.
     */
    private static String unescape(String text) {
        Matcher m = NUMERIC_ENTITY.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String character;
            try {
                int code = Integer.parseInt(m.group(2), m.group(1).isEmpty() ? 10 : 16);
                character = new String(Character.toChars(code));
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
