// Stand-in for the Pdfium PDF renderer.
package com.shockwave.pdfium;

public class PdfiumCore {
    public PdfDocument newDocument(byte[] bytes, String password) {
        // The bytes are never parsed, so nothing fails here as it would in Pdfium.
        return new PdfDocument(password, bytes);
    }
}
