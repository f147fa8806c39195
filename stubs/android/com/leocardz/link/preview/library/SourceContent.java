// Stand-in for the Link Preview library (package com.leocardz.link.preview.library), which no registry
// serves: only the members the app calls.
package com.leocardz.link.preview.library;

import java.util.ArrayList;
import java.util.List;

/** What TextCrawler read from a page. Fields the page lacks are empty, never null. */
public class SourceContent {

    private String title = "";
    private String description = "";
    private String cannonicalUrl = "";
    private final List<String> images = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    void setDescription(String description) {
        this.description = description;
    }

    /** The host of the page, e.g. "www.example.com". */
    public String getCannonicalUrl() {
        return cannonicalUrl;
    }

    void setCannonicalUrl(String cannonicalUrl) {
        this.cannonicalUrl = cannonicalUrl;
    }

    /** The page's images, its og:image first, as absolute URLs. */
    public List<String> getImages() {
        return images;
    }

    boolean isEmpty() {
        return title.isEmpty() && description.isEmpty() && images.isEmpty();
    }
}
