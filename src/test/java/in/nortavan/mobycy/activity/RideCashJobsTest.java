/*
 * Exercises the ride-cash (MobyCoins) wallet under Robolectric: opening it, redeeming voucher
 * codes by button or by the keyboard's Done action, and buying a coin pack that turns into a
 * voucher to redeem. Each test signs in fresh and compares the screen with user 3's coin account,
 * read from the payment routes. Layout, dialog and row lookups are borrowed from
 * RideStartJobsTest's static helpers.
 */
package in.nortavan.mobycy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.nortavan.AppRun;
import in.nortavan.R;
import in.nortavan.backend.PaymentRoutes;

/** Job 22: ride cash (MobyCoins), its packs and vouchers, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RideCashJobsTest {
    private AppRun run;

    @Before
    public void start() throws Exception {
        run = new AppRun();
        run.signedIn();
    }

    @After
    public void stop() {
        run.stop();
    }

    private PaymentRoutes.Account account() {
        // Account 3 belongs to the signed-in user, the one behind token-3.
        return PaymentRoutes.of(run.backend).account(3);
    }

    /** From the payment options' ride-cash row to the ride-cash screen. */
    private Activity rideCash() throws Exception {
        Activity options = run.open(new Intent(run.app, PaymentOptionActivity.class));
        run.idle(1000);
        // Reaches the wallet through the payment options row, so the screen gets there the way a
        // rider does.
        options.findViewById(R.id.mobycoinsllTV).performClick();
        Activity wallet = run.next(3000);
        assertTrue(wallet instanceof MobycoinsWalletActivity);
        run.idle(500);
        return wallet;
    }

    private void redeem(Activity wallet, String code) throws Exception {
        AppRun.type(wallet, R.id.redeem_voucher, code);
        wallet.findViewById(R.id.redeem_button).performClick();
    }

    @Test
    public void rideCashOpensBeforeAnyBalanceIsKnown() throws Exception {
        Activity wallet = run.open(new Intent(run.app, MobycoinsWalletActivity.class));
        // Opened directly with no idle, the balance shows 0 before any answer from the backend
        // arrives.
        assertEquals("0", ((TextView) wallet.findViewById(R.id.mobycoinsbalanceTV)).getText().toString());
    }

    @Test
    public void aVoucherRedeemedRaisesTheRideCashBalance() throws Exception {
        Activity wallet = rideCash();
        redeem(wallet, "WELCOME50");
        run.idle(1500);
        // WELCOME50 credits 50 coins.
        assertEquals(50, account().mobyCoins, 0.001);
        assertEquals("50", ((TextView) wallet.findViewById(R.id.mobycoinsbalanceTV)).getText().toString());
    }

    @Test
    public void aVoucherRedeemedTwiceOrExpiredIsRefusedWithTheServersMessage() throws Exception {
        Activity wallet = rideCash();
        redeem(wallet, "OLD20");
        assertTrue(run.shows(wallet, "This voucher expired on 2021-01-31."));
        // The first redeem of WELCOME50 succeeds, so the repeat through the Done action below is
        // the one refused.
        redeem(wallet, "WELCOME50");
        run.idle(1000);
        AppRun.type(wallet, R.id.redeem_voucher, "WELCOME50"); // the keyboard's Done redeems too
        ((TextView) wallet.findViewById(R.id.redeem_voucher)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertTrue(run.shows(wallet, "This voucher has already been redeemed."));
        // The refusal leaves the balance at the 50 from the one successful redeem.
        assertEquals(50, account().mobyCoins, 0.001);
    }

    @Test
    public void aPackBoughtFromTheWalletIsAVoucherWhoseCoinsAreRedeemed() throws Exception {
        Activity wallet = rideCash();
        wallet.findViewById(R.id.mobycoins_ll).performClick();
        Activity packs = run.next(3000);
        run.idle(1000);
        RideStartJobsTest.layout(packs);
        GridView grid = packs.findViewById(R.id.mobycoin_gv);
        grid.getChildAt(1).findViewById(R.id.mobycoinactionTV).performClick(); // the Rider Pack: 250 coins for 200
        RideStartJobsTest.clickDialog();
        Activity vouchers = run.next(3000);
        assertTrue(vouchers instanceof VoucherRedeemActivity);
        // The pack's 200 is paid from the wallet: 500 less 200 leaves 300.
        assertEquals(300, run.backend.store.userByToken("token-3").walletBalance, 0.001);
        run.idle(1000);
        // The voucher row is found by its text, not its position.
        View row = RideStartJobsTest.row(vouchers, R.id.voucher_redeem_rv, "250 MobyCoins");
        row.findViewById(R.id.voucherActionTV).performClick();
        RideStartJobsTest.clickDialog();
        run.idle(1500);
        assertEquals(250, account().mobyCoins, 0.001);
        // The row is looked up again after the redeem, and its text now includes Redeemed.
        assertTrue(AppRun.texts(RideStartJobsTest.row(vouchers, R.id.voucher_redeem_rv, "250 MobyCoins")).contains("Redeemed"));
    }
}
