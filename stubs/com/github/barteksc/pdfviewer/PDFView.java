// Stand-in for android-pdf-viewer's view (the library is served by no registry here; a renderer is not rebuilt): a
// plain view that shows no pages. Only what the banca policy document's binding and fragment use: the view itself and
// fromBytes(...).load().
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PDFView extends View {
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator();
    }

    public class Configurator {
        public void load() {
        }
    }
}
