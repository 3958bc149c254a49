// Stand-in for a Pdfium PDF document.
package com.shockwave.pdfium;

public class PdfDocument {
    public final String password;
    public final byte[] bytes;

    public PdfDocument(String password, byte[] bytes) {
        this.password = password;
        this.bytes = bytes;
    }
}
