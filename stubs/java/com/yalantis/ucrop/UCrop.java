// Stand-in for uCrop (com.yalantis.ucrop): there is no crop screen. start() crops at once, the
// centred square when the options ask for a circle frame, otherwise the image as it is, and hands
// the result to the fragment's onActivityResult as the crop screen would.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {
    private static final int RESULT_ERROR = 96;
    private static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    private static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    private static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    private static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    private static final String EXTRA_OUTPUT_OFFSET_X = "com.yalantis.ucrop.OffsetX";
    private static final String EXTRA_OUTPUT_OFFSET_Y = "com.yalantis.ucrop.OffsetY";
    private static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Uri source;
    private final Uri destination;
    private final ArrayList<String> dataSource;
    private Options options = new Options();

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        this.source = source;
        this.destination = destination;
        this.dataSource = dataSource;
    }

    /**
     * @param dataSource every image to crop, source first; with more than one, the others are
     *                   written beside destination
     */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    /**
     * Loads the crop screen's images; there is no screen here.
     */
    public UCrop setImageEngine(UCropImageEngine engine) {
        return this;
    }

    /**
     * Crops now and calls fragment.onActivityResult(requestCode, ...) on the main looper: RESULT_OK
     * with the output, or 96 with the error.
     */
    public void start(Context context, Fragment fragment, int requestCode) {
        // Cropping runs here on the calling thread, before the result is posted, while uCrop crops
        // in its screen's background task.
        ContentResolver resolver = context.getContentResolver();
        Intent data = new Intent();
        int resultCode = Activity.RESULT_OK;
        try {
            if (dataSource == null || dataSource.size() <= 1) {
                int[] result = crop(resolver, source, destination);
                data.putExtra(EXTRA_OUTPUT_URI, destination)
                        .putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, result[0])
                        .putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, result[1])
                        .putExtra(EXTRA_OUTPUT_OFFSET_X, result[2])
                        .putExtra(EXTRA_OUTPUT_OFFSET_Y, result[3])
                        .putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, (float) result[0] / result[1]);
            } else {
                // Several images answer as one JSON array, an entry for each, in order.
                File first = new File(destination.getPath());
                JSONArray outputs = new JSONArray();
                for (int i = 0; i < dataSource.size(); i++) {
                    File output = i == 0 ? first : new File(first.getParentFile(), "CROP_" + i + "_" + first.getName());
                    Uri input = i == 0 ? source : toUri(dataSource.get(i));
                    int[] result = crop(resolver, input, Uri.fromFile(output));
                    outputs.put(new JSONObject()
                            .put("outPutPath", output.getAbsolutePath())
                            .put("imageWidth", result[0])
                            .put("imageHeight", result[1])
                            .put("offsetX", result[2])
                            .put("offsetY", result[3])
                            .put("aspectRatio", (double) result[0] / result[1]));
                }
                data.putExtra(EXTRA_OUTPUT_URI, outputs.toString());
            }
        } catch (IOException | JSONException e) {
            resultCode = RESULT_ERROR;
            data = new Intent().putExtra(EXTRA_ERROR, e);
        }
        int code = resultCode;
        Intent result = data;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.isAdded()) {
                fragment.onActivityResult(requestCode, code, result);
            }
        });
    }

    /**
     * Writes the crop of input to output and returns its width, height and offsets.
     */
    private int[] crop(ContentResolver resolver, Uri input, Uri output) throws IOException {
        if (!options.circleDimmedLayer) {
            // The bytes are copied untouched, so the output keeps the source's format and quality,
            // where uCrop re-encodes the crop, as JPEG at quality 90 unless the options say
            // otherwise.
            try (InputStream in = open(resolver, input); OutputStream out = create(resolver, output)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = open(resolver, output)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("Not an image: " + input);
            }
            return new int[]{bounds.outWidth, bounds.outHeight, 0, 0};
        }
        Bitmap bitmap;
        try (InputStream in = open(resolver, input)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Not an image: " + input);
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int x = (bitmap.getWidth() - side) / 2;
        int y = (bitmap.getHeight() - side) / 2;
        // uCrop lets the user move and scale the frame; here it is always the largest centred
        // square, so a 400x300 image gives side 300 at x 50, y 0.
        Bitmap square = Bitmap.createBitmap(bitmap, x, y, side, side);
        try (OutputStream out = create(resolver, output)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new int[]{side, side, x, y};
    }

    private static Uri toUri(String path) {
        return path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }

    private static InputStream open(ContentResolver resolver, Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot read " + uri);
        }
        return in;
    }

    private static OutputStream create(ContentResolver resolver, Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new FileOutputStream(uri.getPath());
        }
        OutputStream out = resolver.openOutputStream(uri);
        if (out == null) {
            throw new IOException("Cannot write " + uri);
        }
        return out;
    }

    /**
     * Crop settings. Only the circle frame shapes the result here; the others style or steer the
     * crop screen, which this stand-in does not have.
     */
    public static class Options {
        private boolean circleDimmedLayer;

        /**
         * A circle frame crops the centred square of the image.
         */
        public void setCircleDimmedLayer(boolean isCircle) {
            circleDimmedLayer = isCircle;
        }

        /**
         * These setters ignore their arguments, where uCrop's store them in the options bundle its
         * crop screen reads.
         */
        public void setHideBottomControls(boolean hide) {
        }

        public void setFreeStyleCropEnabled(boolean enable) {
        }

        public void setShowCropFrame(boolean show) {
        }

        public void setShowCropGrid(boolean show) {
        }

        public void isCropDragSmoothToCenter(boolean isCropDragSmoothToCenter) {
        }

        public void isForbidSkipMultipleCrop(boolean isForbidSkipCrop) {
        }

        public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        }

        public void isDarkStatusBarBlack(boolean isDarkStatusBarBlack) {
        }

        public void setStatusBarColor(int color) {
        }

        public void setToolbarColor(int color) {
        }

        public void setToolbarWidgetColor(int color) {
        }
    }
}
