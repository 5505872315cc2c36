// Stand-in for the NetEase IM SDK (not served by Maven Central): a file carried by a message (kept as a local path in the in-memory IM).
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class FileAttachment implements MsgAttachment {
    protected String path;
    protected long size;
    protected String displayName;
    protected String extension;
    protected String url;

    public FileAttachment() {
    }

    public String getPath() {
        return path;
    }

    /**
     * Takes the size, name and extension from the file.
     */
    public void setPath(String path) {
        this.path = path;
        File file = new File(path);
        size = file.length();
        String name = file.getName();
        if (displayName == null) {
            displayName = name;
        }
        int dot = name.lastIndexOf('.');
        extension = dot >= 0 ? name.substring(dot + 1) : null;
    }

    /**
     * Where the file can be fetched once the message was sent or received: in the in-memory IM,
     * the file Uri of the local path.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getExtension() {
        return extension;
    }

    protected void save(JSONObject json) throws JSONException {
        json.put("path", path);
        json.put("size", size);
        json.put("name", displayName);
        json.put("ext", extension);
        json.put("url", url);
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            save(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
