/*
 * Renders a string as a square QR code bitmap: ZXing encodes it into a bit matrix, each cell
 * becomes a black or white ARGB pixel, and encoding errors give null instead of an exception.
 */
package com.evtaria.shoppingguide.util.picload;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

/**
 * Makes QR code pictures.
 */
public class QrCodeUtil {

    /**
     * The side length in pixels of both the matrix and the bitmap, so each matrix cell maps to
     * exactly one pixel.
     */
    private static final int SIZE = 400;

    private QrCodeUtil() {
    }

    /** The QR code of the content, or null when it cannot be made (empty or too long content). */
    public static Bitmap createQrBitmap(String content) {
        try {
            // The margin hint keeps a quiet border of one module around the code.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE,
                    Collections.singletonMap(EncodeHintType.MARGIN, 1));
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    // Pixels are stored row by row: the cell at x=3, y=2 lands at index 2*400+3 =
                    // 803.
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
