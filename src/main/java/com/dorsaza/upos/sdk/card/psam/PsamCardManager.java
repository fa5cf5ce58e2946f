/*
 * Manages one PSAM card slot session through a small state machine. init moves the manager from
 * QUITED to INITED and records the slot, exchange sends APDUs to that slot while INITED, and quit
 * returns it to QUITED. Every operation first needs a current MainAction in LOGINED status and
 * otherwise throws SdkException. Each step builds an Action, calls execute and reads its return
 * value. init, exchange and quit are synchronized on the manager; setConfig is not.
 */
package com.dorsaza.upos.sdk.card.psam;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.SdkModule;
import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.card.psam.PsamConfigAction;
import com.dorsaza.upos.sdk.action.card.psam.PsamExchangeAction;
import com.dorsaza.upos.sdk.action.card.psam.PsamInitAction;
import com.dorsaza.upos.sdk.action.card.psam.PsamQuitAction;
import com.dorsaza.upos.sdk.action.main.MainAction;
import com.dorsaza.upos.sdk.action.main.MainActionStatus;
import com.dorsaza.upos.sdk.card.cpu.Apdu;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;

import java.util.Map;

public class PsamCardManager implements SdkModule {

	private static final String TAG = "PsamCardManager";
	/**
	 * Starting QUITED makes init the only valid first call; exchange or quit before a successful
	 * init throw SdkException.
	 */
	private PsamState state = PsamState.QUITED;
	private PsamSlot slot;

	public synchronized boolean init(PsamSlot psamSlot, byte[] data) throws SdkException, CallServiceException {
		// Throws SdkException when there is no current main action or it is not logged in. Both
		// branches throw the same exception and differ only in what they log.
		if (MainAction.getCurrent() == null || (MainAction.getCurrent() != null && MainAction.getCurrent().getStatus() != MainActionStatus.LOGINED)) {
			Log.e(TAG, "main action is " + MainAction.getCurrent() + " in PsamCardManager init");
			if (MainAction.getCurrent() != null) {
				Log.e(TAG, "main action status is " + MainAction.getCurrent().getStatus());
				throw new SdkException();
			} else {
				throw new SdkException();
			}
		}
		
		try {
			// The slot number must map to a card slot on the device service. A RemoteException
			// from that lookup is turned into SdkException.
			if (MainAction.getCurrent().getDeviceService().getCardSlot(psamSlot.getSlotNo()) == null) {
				Log.e(TAG, "slot no " + psamSlot + " with no card slot");
				throw new SdkException();
			}
		} catch (RemoteException e) {
			Log.e(TAG, "", e);
			throw new SdkException();
		}
		
		// A second init without a quit is rejected, even for the same slot.
		if (state != PsamState.QUITED) {
			Log.e(TAG, "psam slot " + slot + " not quited");
			throw new SdkException();
		}
		
		Action action = new PsamInitAction(psamSlot, data);
		action.execute(null);
		
		// Only a true result moves the state to INITED and stores the slot. On false the manager
		// stays QUITED and init can be called again.
		boolean ret = (boolean)action.getRet();
		if (ret) {
			state = PsamState.INITED;
			slot = psamSlot;
		}
		
		return ret;
	}
	
	public boolean setConfig(Map map) throws SdkException, CallServiceException {
		if (MainAction.getCurrent() == null || (MainAction.getCurrent() != null && MainAction.getCurrent().getStatus() != MainActionStatus.LOGINED)) {
			Log.e(TAG, "main action is " + MainAction.getCurrent() + " in setConfig");
			if (MainAction.getCurrent() != null) {
				Log.e(TAG, "main action status is " + MainAction.getCurrent().getStatus());
				throw new SdkException();
			} else {
				throw new SdkException();
			}
		}
		
		// A null map runs no action and reports success.
		if (null == map) {
			Log.e(TAG, "options is null");
			return true;
		}

		Action action = new PsamConfigAction(map);
		action.execute(null);
		
		return (boolean)action.getRet();
	}

	public synchronized int exchange(Apdu apdu) throws SdkException, CallServiceException {
		if (MainAction.getCurrent() == null || (MainAction.getCurrent() != null && MainAction.getCurrent().getStatus() != MainActionStatus.LOGINED)) {
			Log.e(TAG, "main action is " + MainAction.getCurrent() + " in PsamCardManager exchange");
			if (MainAction.getCurrent() != null) {
				Log.e(TAG, "main action status is " + MainAction.getCurrent().getStatus());
				throw new SdkException();
			} else {
				throw new SdkException();
			}
		}
		
		if (state != PsamState.INITED) {
			Log.e(TAG, "psam card is not inited");
			throw new SdkException();
		}
		
		// Uses the slot saved by init; exchange takes no slot of its own.
		Action action = new PsamExchangeAction(slot, apdu);
		action.execute(null);
		
		return (int)action.getRet();
	}

	public synchronized void quit() throws SdkException, CallServiceException {
		if (MainAction.getCurrent() == null || (MainAction.getCurrent() != null && MainAction.getCurrent().getStatus() != MainActionStatus.LOGINED)) {
			Log.e(TAG, "main action is " + MainAction.getCurrent() + " in PsamCardManager quit");
			if (MainAction.getCurrent() != null) {
				Log.e(TAG, "main action status is " + MainAction.getCurrent().getStatus());
				throw new SdkException();
			} else {
				throw new SdkException();
			}
		}
		
		if (state != PsamState.INITED) {
			Log.e(TAG, "psam card is not inited");
			throw new SdkException();
		}
		
		Action action = new PsamQuitAction(slot);
		action.execute(null);
		
		// The state goes back to QUITED once execute returns, whatever the action produced. slot
		// keeps its old value until the next successful init.
		state = PsamState.QUITED;
	}
}
