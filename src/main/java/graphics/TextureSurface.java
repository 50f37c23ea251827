package graphics;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The texture a video is drawn to, the surface on it and the players listening for it. */
public final class TextureSurface {
    public SurfaceTexture texture;
    public Surface surface;
    public final List<player.ComponentListener> listeners = new CopyOnWriteArrayList<>();
}
