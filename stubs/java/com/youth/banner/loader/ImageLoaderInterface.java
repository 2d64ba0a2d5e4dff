// Stand-in for Banner 1.x (com.youth.banner): makes and fills the view of each banner page.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * The library's ImageLoaderInterface is generic in its view type and extends Serializable; this
 * one is neither.
 */
public interface ImageLoaderInterface {

    void displayImage(Context context, Object path, View imageView);

    View createImageView(Context context);
}
