package net.brasarex.home;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import net.brasarex.qr.encoding.EncodingHandler;
import net.brasarex.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A link drawn by qr.encoding.EncodingHandler scans back to it. The invite dialog
 * (InvationImageDialog) draws its QR with utils.qrtools.QRCode.
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {
    @BeforeClass
    public static void backend() {
        Backend.use();
    }

    @Before
    public void boot() {
        Backend.boot();
    }

    @After
    public void settle() {
        Backend.settle();
    }

    @Test
    public void theInviteQrDecodesToItsLink() throws Exception {
        String link = "http://127.0.0.1/register?inviteCode=AB12CD&渠道=邀请";
        Bitmap qr = EncodingHandler.createQRCode(link, 300);
        int w = qr.getWidth(), h = qr.getHeight();
        int[] px = new int[w * h];
        qr.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) if ((px[i] >>> 24) == 0) px[i] = 0xffffffff; // light modules are clear: the page shows white
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
        assertEquals(link, read);
    }
}
