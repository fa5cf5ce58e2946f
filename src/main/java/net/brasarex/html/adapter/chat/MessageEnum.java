/*
 * Classifies chat messages into row types. The constants name each layout variant. getMessageType
 * turns a numeric content type plus a direction flag into the ordinal of one constant, and that
 * ordinal is the row type number callers receive.
 */
package net.brasarex.html.adapter.chat;

/**
 * Callers get ordinals, so the declaration order is the contract: TEXT_LEFT is 12 and TEXT_RIGHT
 * is 13 here, and reordering or inserting constants shifts every returned number.
 */
public enum MessageEnum {
	AUDIO_LEFT_MESSAGE_ENUM, AUDIO_RIGHT_MESSAGE_ENUM, FILE_LEFT_MESSAGE_ENUM, FILE_RIGHT_MESSAGE_ENUM, IMAGE_LEFT_MESSAGE_ENUM, IMAGE_RIGHT_MESSAGE_ENUM, LOCALTION_LEFT_MESSAGE_ENUM, LOCALTION_RIGHT_MESSAGE_ENUM, MIXED_PUB_MESSAGE_ENUM, SINGLE_PUB_MESSAGE_ENUM, SHARE_LEFT_MESSAGE_ENUM, SHARE_RIGHT_MESSAGE_ENUM, TEXT_LEFT_MESSAGE_ENUM, TEXT_RIGHT_MESSAGE_ENUM, VOIP_LEFT_MESSAGE_ENUM, VOIP_RIGHT_MESSAGE_ENUM, PROMPT_MESSAGE_ENUM, UNDEFIND_MESSAGE_ENUM;

	// Maps a message content type and direction (1 = right) to a row type ordinal
	public static int getMessageType(int contentType, int badge) {

		// Every case, the default included, assigns visit, so this zero start value is never what
		// gets returned.
		int visit = 0;

		// Any badge other than 1 selects the left variant; for example (8, 1) gives IMAGE_RIGHT,
		// ordinal 5, while (8, 0) gives IMAGE_LEFT, ordinal 4.
		switch (contentType) {
			case 2 :
				if (badge == 1)
					visit = TEXT_RIGHT_MESSAGE_ENUM.ordinal();

				else
					visit = TEXT_LEFT_MESSAGE_ENUM.ordinal();

				break;

			case 4 :
				if (badge == 1)
					visit = FILE_RIGHT_MESSAGE_ENUM.ordinal();
				else
					visit = FILE_LEFT_MESSAGE_ENUM.ordinal();
				break;
			case 8 :
				if (badge == 1)
					visit = IMAGE_RIGHT_MESSAGE_ENUM.ordinal();
				else
					visit = IMAGE_LEFT_MESSAGE_ENUM.ordinal();
				break;
			case 64 :
				if (badge == 1)
					visit = AUDIO_RIGHT_MESSAGE_ENUM.ordinal();
				else
					visit = AUDIO_LEFT_MESSAGE_ENUM.ordinal();
				break;
			case 128 :
				if (badge == 1)
					visit = LOCALTION_RIGHT_MESSAGE_ENUM.ordinal();
				else
					visit = LOCALTION_LEFT_MESSAGE_ENUM.ordinal();
				break;
			case 256 :
				if (badge == 1)
					visit = SHARE_RIGHT_MESSAGE_ENUM.ordinal();
				else
					visit = SHARE_LEFT_MESSAGE_ENUM.ordinal();
				break;

			// Types 16, 32 and 1001 have a single variant each, so badge is ignored for them.
			case 16 :
				visit = SINGLE_PUB_MESSAGE_ENUM.ordinal();
				break;
			case 32 :
				visit = MIXED_PUB_MESSAGE_ENUM.ordinal();
				break;

			case 1002 :
				if (badge == 1)
					visit = VOIP_RIGHT_MESSAGE_ENUM.ordinal();
				else
					visit = VOIP_LEFT_MESSAGE_ENUM.ordinal();
				break;
			case 1001 :
				visit = PROMPT_MESSAGE_ENUM.ordinal();
				break;
			// Unlisted content types, such as 512, fall back to UNDEFIND_MESSAGE_ENUM, ordinal 17.
			default :
				visit = UNDEFIND_MESSAGE_ENUM.ordinal();
				break;
		}
		return visit;
	}
}
