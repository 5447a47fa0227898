package app.share.data;

/**
 * What a share channel sends; the channel picks its request by the type: 0 web page, 1 image,
 * 2 mini program, 3 file, 4 mini program launch, 5 image path.
 */
public interface ShareData {
    /**
     * WxTimelineShare ignores every type other than 0, 1 and 5.
     */
    int getType();
}
