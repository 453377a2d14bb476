package com.garlabex.capping;

/**
 * The CapDialog's handler for DownloadListener.setHandler: shows the pictures as they arrive, as
 * DialogUiHandler does.
 */
class DialogPictureHandler extends DialogUiHandler
{

    DialogPictureHandler(CapDialog dialog)
    {
        super(dialog);
    }
}
