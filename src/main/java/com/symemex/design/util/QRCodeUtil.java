/*
 * Builds black-and-white QR code bitmaps with ZXing, checks short names against a fixed pattern,
 * and shrinks any Bitmap into a byte array under a size limit. createQRCode encodes the text into
 * a BitMatrix, passes it to deleteWhite to replace the quiet zone with a fixed 8-module border,
 * then writes each module as a black or white pixel. bitmap2Bytes stands alone and works on any
 * Bitmap.
 */
package com.symemex.design.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class QRCodeUtil {

    /**
     * Accepts 1 to 20 characters that are either all in the CJK range U+4E00 to U+9FA5 or all
     * Latin letters, dots and whitespace; a mix of the two groups fails. A null name throws,
     * because matcher needs a string.
     */
    public static boolean checkName(String name) {
        Pattern pattern = Pattern.compile("^([\\u4e00-\\u9fa5]{1,20}|[a-zA-Z\\.\\s]{1,20})$");
        return pattern.matcher(name).matches();
    }

    /**
     * The 300 by 300 request only guides encoding; the returned bitmap is sized by the cropped
     * matrix, so it is not 300 pixels.
     */
    public static Bitmap createQRCode(String content) {
        return createQRCode(content, 300, 300);
    }

    public static Bitmap createQRCode(String content, int widthPix, int heightPix) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Uses the highest error correction level; MARGIN 1 keeps ZXing's own quiet zone small
        // before deleteWhite trims it anyway.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            // Output size is the dark area's size plus one plus 8 modules on each side, e.g. a
            // 270-pixel-wide enclosing rectangle gives 270 + 1 + 16 = 287 pixels.
            BitMatrix matrix1 = deleteWhite(matrix,8);
            int width = matrix1.getWidth();
            int height = matrix1.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = matrix1.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only when encoding throws; callers get null instead of an exception.
        return null;
    }

    /**
     * 删除白边，四周保留 reservedSpace 的留白
     *
     * @return 返回修改好后的矩阵
     */
    private static BitMatrix deleteWhite(BitMatrix matrix, int reservedSpace) {
        // rec holds left, top, width and height of the box around all set bits.
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2] + 1 + reservedSpace * 2;
        int resHeight = rec[3] + 1 + reservedSpace * 2;
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        // Copies width+1 by height+1 cells from the box's top-left corner, each shifted right and
        // down by reservedSpace in the cleared result.
        for (int i = 0; i < resWidth - reservedSpace * 2; i++) {
            for (int j = 0; j < resHeight - reservedSpace * 2; j++) {
                if (matrix.get(i + rec[0], j + rec[1]))
                    resMatrix.set(i + reservedSpace, j + reservedSpace);
            }
        }
        return resMatrix;
    }

    /**
     * Tries PNG first; if that is over maxSize bytes, it re-encodes as JPEG at quality 100, 90 and
     * so on, keeping the first result that fits.
     */
    public static byte[] bitmap2Bytes(Bitmap bm, int maxSize) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        int options = 100;
        // options reaches 10 right after the quality-20 attempt, which ends the loop, so if
        // nothing fits the quality-20 JPEG is returned and may still exceed maxSize.
        while (outputStream.toByteArray().length > maxSize && options != 10) {
            outputStream.reset();
            bm.compress(Bitmap.CompressFormat.JPEG, options, outputStream);
            options -= 10;
        }
        return outputStream.toByteArray();
    }
}
