/*
 * Starts the app under Robolectric with the test backend running, lets the main looper run three
 * seconds, then renders the window's decor view once. The view is measured and laid out at its own
 * width and height, its visible texts are collected and printed in order, and it is drawn into an
 * ARGB bitmap saved as a PNG under target.
 */
package com.alvatix.brilliancead;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.alvatix.brilliancead.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start example (README): starts the app as Android would, with the backend stand-in, lets it
 * run to its main screen, prints the screen's visible texts and saves target/main-screen.png.
 * Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The backend has to be up before launch, so that the app's first requests reach it.
        AppHost.backend();
        MainActivity main = AppHost.launch();
        AppHost.run(3000);
        View screen = main.getWindow().getDecorView();
        // The frame the window would draw next: measured and laid out at the screen's size.
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        // Without layout the children keep zero bounds, so nothing would be drawn or found
        // visible.
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());
        List<String> texts = new ArrayList<>();
        AppHost.visibleTexts(screen, texts);
        System.out.println("== main screen ==");
        for (String text : texts) {
            System.out.println(text);
        }
        // The bitmap takes its size from the laid-out view; NATIVE graphics mode makes draw paint
        // real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/main-screen.png");
    }
}
