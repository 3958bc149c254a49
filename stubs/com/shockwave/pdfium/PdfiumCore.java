// Stand-in for the Pdfium PDF renderer.
package com.shockwave.pdfium;

public class PdfiumCore {
    public PdfDocument h(String password, byte[] bytes) {
        return new PdfDocument(password, bytes);
    }
}
