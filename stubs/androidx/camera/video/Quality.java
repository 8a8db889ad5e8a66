// Stand-in for CameraX (androidx.camera.video.Quality): recording qualities by frame height.
package androidx.camera.video;

public final class Quality {
    public static final Quality LOWEST = new Quality(240);
    public static final Quality SD = new Quality(480);
    public static final Quality HD = new Quality(720);

    final int height;

    private Quality(int height) {
        this.height = height;
    }
}
