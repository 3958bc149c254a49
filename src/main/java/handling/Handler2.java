/*
 * Declares opening a PDF document from a context and a Pdfium core, with a password.
 */
package handling;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

public interface Handler2 {
    PdfDocument openPdfDocument(android.content.Context ctx, PdfiumCore core, String password);
}
