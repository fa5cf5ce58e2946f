/*
 * Backs a chat list with YYMessage entries and draws each one through a row renderer picked by
 * message type and direction. getView gets a cached renderer from getBaseMessageRow and lets it
 * build and bind the view. When the row asks for it, bindCommonView then sets the shared parts:
 * date label, margins, bubble background, avatar, sender name, resend icon, progress spinner and
 * read label. The date, avatar and margin choices compare each message with the one before it in
 * chatList, so list order drives the layout. Resend taps go to the listener set through
 * setChatAdapterOpertionListener.
 */
package net.brasarex.html.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.galnovex.sns.im.core.YYIMChatManager;
import com.galnovex.sns.im.entity.YYMessage;
import com.galnovex.sns.im.entity.YYPubAccount;
import com.galnovex.sns.im.entity.YYRoster;
import com.galnovex.sns.im.entity.YYUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.brasarex.R;
import net.brasarex.html.activity.UserActivity;
import net.brasarex.html.adapter.chat.BaseMessageRow;
import net.brasarex.html.adapter.chat.BaseRowViewHolder;
import net.brasarex.html.adapter.chat.BitmapCacheManager;
import net.brasarex.html.adapter.chat.IMHelper;
import net.brasarex.html.adapter.chat.MessageEnum;
import net.brasarex.html.adapter.chat.TextLeftMessageRow;
import net.brasarex.html.adapter.chat.TextRightMessageRow;
import net.brasarex.html.adapter.chat.UndefinedLeftMessageRow;
import net.brasarex.html.adapter.chat.UndefinedRightMessageRow;
import net.brasarex.html.common.TimeUtil;

public class ChatAdapter extends BaseAdapter {
	/**
	 * Receives resend requests. It must be set before a resend icon is tapped, or the click throws
	 * a NullPointerException.
	 */
	private ChatAdapterOpertionListener chatAdapterOpertionListener;
	
	private List<YYMessage> chatList = new ArrayList<YYMessage>();

	/**
	 * Holds one renderer per view type id. Every row of that type reuses it, so renderers must
	 * keep no per-message state.
	 */
	private Map<Integer, BaseMessageRow> rows = new HashMap<Integer, BaseMessageRow>();
	
	protected Context mContext;
	
	/**
	 * straccountId is passed to UserActivity when an avatar is tapped. When strcustomer is
	 * non-null, it is used as the avatar and name key for ordinary received messages.
	 */
	public String straccountId,strcustomer;
	
	  /**
	   * 1 * 60 * 1000 = 60000 ms. Messages closer than this to the previous one merge their date
	   * label and avatar.
	   */
	  private static final int DATE_MERGE_THRESHOLD = 1 * 60 * 1000;
	private BitmapCacheManager avatarBitmapCacheManager;

	public ChatAdapter(Context context,String accountId,String customer) {
		super();
		mContext = context;
		this.straccountId = accountId;
		this.strcustomer=customer;
		// One avatar cache per adapter. Every avatar load in bindCommonView goes through it.
		avatarBitmapCacheManager = new BitmapCacheManager(mContext, true, 1, 40);
		avatarBitmapCacheManager.generateBitmapCacheWork();
	}

	@Override
	public int getCount() {
		return chatList.size();
	}

	@Override
	public Object getItem(int position) {
		return chatList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The message's database id. The resend callback passes the same id.
		return chatList.get(position).get_id();
	}

	public void addToData(YYMessage yyMessage) {
		chatList.add(yyMessage);
		notifyDataSetChanged();
	}
	
	/**
	 * 更新聊天消息（刷新数据）
	 */
	public void updateData(List<YYMessage> chatList){
		// Keeps the caller's list itself rather than a copy, so later addToData and loadMessage
		// calls change that list. A null list makes getCount throw.
		this.chatList = chatList;
		notifyDataSetChanged();
	}
	
	/**
	 * 加载聊天记录
	 */
	public void loadMessage(List<YYMessage> msgs){
		// Prepends older history at index 0 but does not call notifyDataSetChanged, so the caller
		// must refresh the list afterwards.
		chatList.addAll(0, msgs);
	}
	
	public List<YYMessage> getChatList(){
		return chatList;
	}
	
	/**
	 * Fails fast when the list is null or too short rather than returning an unbound view.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(chatList == null || chatList.size() <= position) {
			throw new IllegalStateException("couldn't get data for position " + position);
		}
		View view = convertView;
		
		YYMessage entity = chatList.get(position);
		
		BaseMessageRow row = getBaseMessageRow(entity);
		if (row != null) {
			view = row.getView(view, parent);
			row.bindView(view, entity);
			
			if (row.isBindCommonView()) {
				// Relies on the renderer having stored a BaseRowViewHolder as the view's tag.
				BaseRowViewHolder viewHolder = (BaseRowViewHolder) view.getTag();
				bindCommonView(position, entity, viewHolder);
			}
		}
		return view;
	}
	
	
	private BaseMessageRow getBaseMessageRow(YYMessage entity) {
		// getItemViewType uses the same id, so a recycled convertView always comes from a row of
		// the same renderer.
		int typeId = MessageEnum.getMessageType(entity.getType(), entity.getDirection());
		
		BaseMessageRow row = rows.get(typeId);
		if (row == null) {
			row = newBaseMessageRow(entity);
			if (row != null) {
				rows.put(typeId, row);
			}
		}
		return row;
	}
	
	
	private BaseMessageRow newBaseMessageRow(YYMessage entity) {
		BaseMessageRow row;
		// direction 1: sent by this user, otherwise received
		switch (entity.getType()) {
		case 2:
			// Type 2 gets text rows and every other type gets the generic rows. Direction 1 picks
			// the right-aligned variant and any other value the left one.
			row = entity.getDirection().intValue() == 1 ? new TextRightMessageRow(mContext) :new TextLeftMessageRow(mContext);
			break;
		default:
			row = entity.getDirection().intValue() == 1 ? new UndefinedRightMessageRow(mContext) :new UndefinedLeftMessageRow(mContext);
			break;
		}
		
		return row;
	}


	@Override
	public int getViewTypeCount() {
		// Android requires every getItemViewType result to fall in 0 to this count minus 1.
		return MessageEnum.values().length;
	}
	
	
	@Override
	public int getItemViewType(int position) {
		YYMessage entity = chatList.get(position);
		
		return MessageEnum.getMessageType(entity.getType(), entity.getDirection());
	}
	
	//判断是否是数字
	public static boolean isNumeric(String str){
	    // The star also matches an empty string: "123" and "" give true, while "12a" gives false.
	    Pattern pattern = Pattern.compile("[0-9]*"); 
	    return pattern.matcher(str).matches();   
	 }  
	
	/**
	 * <b>function:</b> 通用聊天消息中绑定数据
	 * @param position
	 *            条目下标
	 */
	private void bindCommonView(int position, final YYMessage entity, BaseRowViewHolder viewHolder) {
		
		// All three flags compare this message with the one at position - 1. Position 0 gives
		// false for each.
		boolean hideDate = isHideDate(position, entity.getDate());
		boolean hideIcon = isHideIcon(position, entity.getDate(), entity.getOppoId());
		boolean differentMsg = isDifferentMsg(position, entity.getOppoId());
		viewHolder.textDate.setText(TimeUtil.parseTimeExplicit(entity.getDate()));
		if (viewHolder.textDate != null & hideDate) {
			viewHolder.textDate.setVisibility(View.GONE);
		} else if (viewHolder.textDate != null) {
			viewHolder.textDate.setVisibility(View.VISIBLE);
		}
		
		// A message that starts a new sender run gets the chat_item_content_space top margin.
		// Otherwise the top margin is 0, which packs consecutive bubbles together.
		if (viewHolder.viewContent != null & differentMsg) {
			LinearLayout.LayoutParams param = (android.widget.LinearLayout.LayoutParams) viewHolder.viewContent.getLayoutParams();
			int sideMargin = (int)mContext.getResources().getDimension(R.dimen.chat_item_content_margin);
			int topMargin = (int)mContext.getResources().getDimension(R.dimen.chat_item_content_space);
			param.setMargins(sideMargin, topMargin, 0, sideMargin);
			viewHolder.viewContent.setLayoutParams(param);
		} else if (viewHolder.viewContent != null) {
			LinearLayout.LayoutParams param = (android.widget.LinearLayout.LayoutParams) viewHolder.viewContent.getLayoutParams();
			int sideMargin = (int)mContext.getResources().getDimension(R.dimen.chat_item_content_margin);
			param.setMargins(sideMargin, 0, 0, sideMargin);
			viewHolder.viewContent.setLayoutParams(param);
		}
		
		// Direction 0 marks a received message.
		if (viewHolder.viewFrame != null && entity.getDirection().intValue() == 0) {
			if (hideIcon) {
				viewHolder.viewFrame.setBackgroundResource(R.drawable.chat_left2);
				// INVISIBLE keeps the avatar's space, so merged bubbles stay aligned with the
				// first bubble of the run. The name uses GONE and takes no space.
				viewHolder.imagePhoto.setVisibility(View.INVISIBLE);
				viewHolder.textUsername.setVisibility(View.GONE);
				
			} else {
				viewHolder.viewFrame.setBackgroundResource(R.drawable.im_chat_ballon_left);
				viewHolder.imagePhoto.setVisibility(View.VISIBLE);
				viewHolder.textUsername.setVisibility(View.VISIBLE);
			}
			// Every branch here sets the same me_protocal_icon, whatever resource string the
			// message carries.
			if (IMHelper.isOwn(entity.getOppoId())) {
					if (!TextUtils.isEmpty(entity.getRes())) {
						if (entity.getRes().contains("web")) {
							viewHolder.imagePhoto.setImageResource(R.drawable.me_protocal_icon);
						} else if (entity.getRes().contains("pc")) {
							viewHolder.imagePhoto.setImageResource(R.drawable.me_protocal_icon);
						} else if (entity.getRes().contains("ios")) {
							viewHolder.imagePhoto.setImageResource(R.drawable.me_protocal_icon);
						} else {
							viewHolder.imagePhoto.setImageResource(R.drawable.me_protocal_icon);
						}
					} else {
						viewHolder.imagePhoto.setImageResource(R.drawable.me_protocal_icon);
					}
			} else if (IMHelper.isSystemChat(entity.getOppoId())){
				// The sender label appears only in group chats whose group shows names, and only
				// on the first message of a run.
				if ("groupchat".equalsIgnoreCase(entity.getChat_type()) &&YYIMChatManager.getInstance().IsChatGroupMsgshowName(entity.getFromId())&& !hideIcon) {
						viewHolder.textUsername.setText("系统消息");
						viewHolder.textUsername.setVisibility(View.VISIBLE);
				} else {
					viewHolder.textUsername.setVisibility(View.GONE);
				}
				viewHolder.imagePhoto.setImageResource(R.drawable.icon_system_message);
			}else if ("pubaccountchat".equals(entity.getChat_type())) {
				YYPubAccount pubAccount = YYIMChatManager.getInstance().queryPubAccount(entity.getFromId());
				// An unknown public account gives an empty name, and that name is still passed to
				// the icon loader.
				final String name = pubAccount == null ? "" : pubAccount.getName();
				avatarBitmapCacheManager.loadPubAccountIconFormCache(name, viewHolder.imagePhoto);
			}  else if(strcustomer!=null){
				final YYUser user = entity.getUser();
				final String avatar = (user != null) ? user.getAvatar() : "";
				// strcustomer is replaced by oppoId only when it is empty, because an empty string
				// also passes isNumeric.
				if (TextUtils.isEmpty(strcustomer)&&isNumeric(strcustomer)) {
					strcustomer=entity.getOppoId();
				}
				avatarBitmapCacheManager.loadFormCache(strcustomer, avatar, viewHolder.imagePhoto);
				if ("groupchat".equalsIgnoreCase(entity.getChat_type()) &&YYIMChatManager.getInstance().IsChatGroupMsgshowName(entity.getFromId())&& !hideIcon) {
						viewHolder.textUsername.setText(strcustomer);
						viewHolder.textUsername.setVisibility(View.VISIBLE);
				} else {
					viewHolder.textUsername.setVisibility(View.GONE);
				}
			
			}else {
				// 接收到的消息
				final YYUser user = entity.getUser();
				// Name resolution: take the user name, then a non-empty roster name replaces it
				// outside group chats, and oppoId is the last fallback. For example, a user named
				// "A" with roster name "B" in a one-to-one chat shows "B".
				String userName = (user != null) ?  user.getName() : "";
				final String avatar = (user != null) ? user.getAvatar() : "";
				String rosterName = "";
				// Throws if chat_type is null.
				if(!entity.getChat_type().equals("groupchat")){
					YYRoster roster = entity.getRoster();
					rosterName = roster != null && !TextUtils.isEmpty(roster.getName()) ? roster.getName() : "";
					if(!TextUtils.isEmpty(rosterName)){userName = rosterName;}
				}
				if(TextUtils.isEmpty(userName)){userName = entity.getOppoId();}
				
				avatarBitmapCacheManager.loadFormCache(userName, avatar, viewHolder.imagePhoto);
				if ("groupchat".equalsIgnoreCase(entity.getChat_type()) &&YYIMChatManager.getInstance().IsChatGroupMsgshowName(entity.getFromId())&& !hideIcon) {
					viewHolder.textUsername.setText(userName);
					viewHolder.textUsername.setVisibility(View.VISIBLE);
				} else {
					viewHolder.textUsername.setVisibility(View.GONE);
				}
			
			}
		} else if (viewHolder.viewFrame != null){
			// Sent messages never show an avatar or a name. Only the bubble background changes
			// with hideIcon.
			viewHolder.imagePhoto.setVisibility(View.GONE);
			viewHolder.textUsername.setVisibility(View.GONE);
			if (hideIcon) {
				viewHolder.viewFrame.setBackgroundResource(R.drawable.chat_right2);
			} else {
				viewHolder.viewFrame.setBackgroundResource(R.drawable.im_chat_ballon_right);
			}
			
		}
		// Only received "chat" or "groupchat" messages open UserActivity, passing the sender's
		// oppoId and the account id.
		if(viewHolder.imagePhoto != null && entity.getDirection().intValue() == 0 &&("chat".equals(entity.getChat_type()) || "groupchat".equals(entity.getChat_type()))){
			viewHolder.imagePhoto.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,UserActivity.class);
					intent.putExtra("EXTRA_ID", entity.getOppoId());
					intent.putExtra("accountId", straccountId);
					mContext.startActivity(intent);
				}
			});
		}
		// A sent message with status 1 shows the resend icon. Tapping it hides the icon first and
		// then passes the message _id to the listener.
		if (viewHolder.imageResend != null && entity.getDirection().intValue() == 1 && entity.getStatus().intValue() == 1) {
			viewHolder.imageResend.setVisibility(View.VISIBLE);
			viewHolder.imageResend.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					v.setVisibility(View.GONE);
					chatAdapterOpertionListener.resendMessage(entity.get_id());
				}
			});
		} else if (viewHolder.imageResend != null) {
			viewHolder.imageResend.setVisibility(View.GONE);
		}
		
		// Resource status 3 shows the loading spinner, and any other value hides it.
		if (viewHolder.progressLoading != null && entity.getRes_status().intValue() == 3) {
			viewHolder.progressLoading.setVisibility(View.VISIBLE);
		} else if (viewHolder.progressLoading != null) {
			viewHolder.progressLoading.setVisibility(View.GONE);
		}
		
		// textDelivered
		if (viewHolder.textDelivered != null & entity.getDirection().intValue() == 1 &&  entity.getChat_type().equals("chat")) {
			if (entity.getStatus().intValue() == 4) {
				viewHolder.textDelivered.setText("已读");
				viewHolder.textDelivered.setVisibility(View.VISIBLE);
			} else if (entity.getStatus().intValue() >= 2) {
				viewHolder.textDelivered.setText("未读");
				viewHolder.textDelivered.setVisibility(View.VISIBLE);
			} else {
				viewHolder.textDelivered.setVisibility(View.GONE);
			}
		} else if (viewHolder.textDelivered != null) {
			viewHolder.textDelivered.setVisibility(View.GONE);
		}
		
	}

	/**
	 * <b>function:</b> 是否隐藏时间
	 * 
	 * @param position
	 * @param thisdate
	 * @return
	 */
	private boolean isHideDate(int position, long thisdate) {
		// If the previous message is at 10:00:00 and this one at 10:00:45, the gap is 45000 <
		// 60000, so the date is hidden. A negative gap, from out-of-order dates, also hides it.
		if (position > 0) {
			long predate = chatList.get(position - 1).getDate();
			if (thisdate - predate < DATE_MERGE_THRESHOLD) {
				return true;
			}
		}
		return false;
	}

	/**
	 * <b>function:</b> 是否隐藏头像
	 * 
	 * @param position
	 * @param thisDate
	 * @param thisId
	 * @return
	 */
	private boolean isHideIcon(int position, long thisDate, String thisId) {
		if (position > 0) {
			YYMessage thisMsg = chatList.get(position);
			// In group chats, runs are grouped by oppoId. Elsewhere they are grouped by fromId and
			// must also have the same direction. In both cases a previous message of type 1001
			// breaks the run.
			if(thisMsg.getChat_type().equals("groupchat")){
				long predate = chatList.get(position - 1).getDate();
				String id = chatList.get(position - 1).getOppoId();
				// type 1001: prompt message
				boolean pro = chatList.get(position - 1).getType() == 1001;
				if (thisDate - predate < DATE_MERGE_THRESHOLD && id.equals(thisId) && !thisMsg.getChat_type().equals("pubaccountchat") && !pro) {
					return true;
				}
			}else{
				long predate = chatList.get(position - 1).getDate();
				String id = chatList.get(position - 1).getFromId();
				boolean pro = chatList.get(position - 1).getType() == 1001;
				boolean direction = thisMsg.getDirection().equals(chatList.get(position-1).getDirection());
				if (thisDate - predate < DATE_MERGE_THRESHOLD && id.equals(thisMsg.getFromId()) && !thisMsg.getChat_type().equals("pubaccountchat") && !pro && direction) {
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Group chats count a change of oppoId as a new run. Other chats need a different fromId and a
	 * different direction. A previous message of type 1001 never counts as one.
	 */
	private boolean isDifferentMsg(int position, String thisId) {
		
		if (position > 0) {
			YYMessage thisMsg = chatList.get(position);
			if(thisMsg.getChat_type().equals("groupchat")){
			String id = chatList.get(position - 1).getOppoId();
			boolean pro = chatList.get(position - 1).getType() == 1001;
			if (!thisId.equals(id) && !pro) {
				return true;
			}
			}else{
				String id = chatList.get(position - 1).getFromId();
				boolean pro = chatList.get(position - 1).getType() == 1001;
				boolean direction = thisMsg.getDirection().equals(chatList.get(position-1).getDirection());
				if (!thisMsg.getFromId().equals(id) && !pro && !direction) {
					return true;
				}
				
			}
		}
		return false;
	}
	
	public void setChatAdapterOpertionListener(ChatAdapterOpertionListener opertionListener) {
		this.chatAdapterOpertionListener = opertionListener;
	}
	
	/**
	 * The adapter's only outgoing callback. It receives the _id of the message to send again.
	 */
	public interface ChatAdapterOpertionListener {
		void resendMessage(int messageId);
	}
}
