/*
 * Renders the start screen without a device. After setting up MainActivity, it prints one text
 * view from each list row, draws the whole window into a bitmap and writes it to target/main.png.
 * Native graphics mode makes the drawing produce real pixels.
 */
package studio.zenroro.in.fall.bacterial_vaginosis;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts MainActivity as the launcher does: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View screen = activity.getWindow().getDecorView();
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.recyclerView);
        // Only rows already laid out are printed, since getChildCount counts attached children.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.tvEmailSender)).getText());
        }
        // The bitmap is sized from the decor view, which setup has already laid out; ARGB_8888
        // keeps the alpha channel.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            // PNG is lossless, so the quality value 100 has no effect. The target directory must
            // already exist for the stream to open.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
