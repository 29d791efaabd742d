// Backend stand-in (stubs/backend): the static files that the data names (images, PDFs, audio) are
// not shipped; the stand-in serves a plain placeholder for them: a solid-colour PNG, a one-page PDF
// holding the file's name, or half a minute of silence (a WAV body) for an audio file.
package backend;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

final class Placeholder {
    private Placeholder() {
    }

    static byte[] file(String path) {
        String ext = Backend.extension(path);
        if (ext.equals(".pdf")) return pdf(path.substring(path.lastIndexOf('/') + 1));
        if (ext.equals(".mp3")) return silence(30);
        if (!ext.matches("\\.(png|jpe?g|gif)")) return null;
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    static String type(String path) {
        switch (Backend.extension(path)) {
            case ".pdf": return "application/pdf";
            case ".png": case ".jpg": case ".jpeg": case ".gif": return "image/png";
            case ".mp4": return "video/mp4";
            case ".mp3": return "audio/wav";
            default: return "application/octet-stream";
        }
    }

    /** 16-bit mono PCM at 8 kHz, all zero, in a WAV file. */
    private static byte[] silence(int seconds) {
        int size = seconds * 8000 * 2;
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + size).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + size).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(size);
        return wav.array();
    }

    private static byte[] pdf(String title) {
        String text = "BT /F1 18 Tf 40 780 Td (" + title.replaceAll("[^A-Za-z0-9._-]", "_") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
