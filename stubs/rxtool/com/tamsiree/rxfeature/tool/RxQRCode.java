/*
 * Stand-in for RxTool's RxQRCode (com.tamsiree.rxfeature.tool), which no registry here serves: draws the QR code of
 * a text, in the chosen colours and side length, into an ImageView. The encoding is ZXing's (served).
 */
package com.tamsiree.rxfeature.tool;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public class RxQRCode {

    public static class Builder {
        private final String content;
        private int backColor = 0xFFFFFFFF;
        private int codeColor = 0xFF000000;
        private int codeSide = 800;

        public Builder(String content) {
            this.content = content;
        }

        public Builder backColor(int backColor) {
            this.backColor = backColor;
            return this;
        }

        public Builder codeColor(int codeColor) {
            this.codeColor = codeColor;
            return this;
        }

        public Builder codeSide(int codeSide) {
            this.codeSide = codeSide;
            return this;
        }

        /** Draws the code, shows it in the view and returns it; null when the text cannot be encoded. */
        public Bitmap into(ImageView imageView) {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix;
            try {
                matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, codeSide, codeSide, hints);
            } catch (WriterException | IllegalArgumentException e) {
                return null;
            }
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? codeColor : backColor;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
            return bitmap;
        }
    }
}
