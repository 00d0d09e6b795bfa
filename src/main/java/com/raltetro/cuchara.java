/*
 * Static helper with no state: both attempts are plain ACTION_VIEW intents started on the given
 * context, and only an ActivityNotFoundException from the first one triggers the second.
 */
package com.raltetro;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class cuchara {

    //abre la ficha de la tienda; si ninguna app recoge market:// se abre la pagina web
    public static void openMarketURL(Context context, String marketUrl, String webUrl) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }
}
