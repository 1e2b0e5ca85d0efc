/*
 * Routes a click to one of two actions on the RepairEditedPictures screen, based on the mode fixed
 * at construction: mode 0 finishes it and any other value starts its image loader.
 */
package app.editor.listener;

import android.view.View;

import misadex.repairpicture.photo.RepairEditedPictures;

public final class EditedPicturesClickListener implements View.OnClickListener {

    public final int mode;
    public final RepairEditedPictures pictures;

    public EditedPicturesClickListener(RepairEditedPictures pictures , int mode) {
        this.mode = mode;
        this.pictures = pictures;
    }

    @Override
    public void onClick(View view) {
        // Only 0 is special-cased, so every nonzero mode, negative ones included, starts the image
        // loader.
        switch (mode){
            case 0 :
                pictures.finish();
                break;
            default:
                pictures.startImageLoader();
        }
    }
}
