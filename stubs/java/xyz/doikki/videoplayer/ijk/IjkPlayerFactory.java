// Stand-in for DKPlayer's ijk module (xyz.doikki.videoplayer.ijk): there is no ijkplayer here, so
// the factory makes the system MediaPlayer based player of dkplayer-java.
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * In the library this class is a PlayerFactory<IjkPlayer> and makes an IjkPlayer.
 */
public class IjkPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
