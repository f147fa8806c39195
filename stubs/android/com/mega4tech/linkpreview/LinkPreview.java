// Stand-in for the LinkPreview library (package com.mega4tech.linkpreview), which no registry serves:
// only the members the app calls.
package com.mega4tech.linkpreview;

import java.io.File;

/** A page's preview: its address, title, description and its image saved in the cache dir. */
public class LinkPreview {

    private final String link;
    private final String title;
    private final String description;
    private final File imageFile;

    LinkPreview(String link, String title, String description, File imageFile) {
        this.link = link;
        this.title = title;
        this.description = description;
        this.imageFile = imageFile;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /** The downloaded preview image, or null when the page names none or it could not be fetched. */
    public File getImageFile() {
        return imageFile;
    }
}
