// Stands in for the SmartPublisher SDK demo's layer poster (com.cylavik.smartpublisher.LayerPostThread).
package com.cylavik.smartpublisher;

import android.content.Context;

/** Posts nothing: the stand-in publisher encodes no layers, so the calls are only accepted. */
public class LayerPostThread {
    public LayerPostThread(Context context, LibPublisherWrapper[] publishers) {
    }

    public void start_post() {
    }

    public void stop_post() {
    }

    public void update_video_size(int width, int height) {
    }

    public void enableText(boolean enable) {
    }

    public void enablePicture(boolean enable) {
    }
}
