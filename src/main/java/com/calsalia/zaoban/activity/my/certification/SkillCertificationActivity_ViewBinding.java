/*
 * Connects each bound field of the certification activity to its view in the layout by id, and
 * clears those fields again. The one-argument constructor uses the window's decor view as the
 * search root. The two-argument constructor looks up each id with Utils.findRequiredViewAsType,
 * which fails if a view is missing or has the wrong type. unbind is allowed once; a second call
 * throws.
 */
package com.calsalia.zaoban.activity.my.certification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.view.SkillProgressView;

public class SkillCertificationActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null means the bindings have been cleared.
     */
    private SkillCertificationActivity target;

    @UiThread
    public SkillCertificationActivity_ViewBinding(SkillCertificationActivity target) {
        // Searches the whole window content, so the layout must already be set when this runs, or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SkillCertificationActivity_ViewBinding(SkillCertificationActivity target, View source) {
        this.target = target;

        // Each lookup is required, and the quoted field name is used in the error message if the
        // id is absent or the view type does not match.
        target.rvGames = Utils.findRequiredViewAsType(source, R.id.rv_games, "field 'rvGames'", RecyclerView.class);
        target.bt_skill_bt_nex = Utils.findRequiredViewAsType(source, R.id.bt_skill_bt_nex, "field 'bt_skill_bt_nex'", Button.class);
        target.ll_skill_dashen = Utils.findRequiredViewAsType(source, R.id.ll_skill_dashen, "field 'll_skill_dashen'", LinearLayout.class);
        target.rl_game_clothes = Utils.findRequiredViewAsType(source, R.id.rl_game_clothes, "field 'rl_game_clothes'", RelativeLayout.class);
        target.rl_skill_level = Utils.findRequiredViewAsType(source, R.id.rl_skill_level, "field 'rl_skill_level'", RelativeLayout.class);
        target.rl_skill_hero = Utils.findRequiredViewAsType(source, R.id.rl_skill_hero, "field 'rl_skill_hero'", RelativeLayout.class);
        target.rl_skill_location = Utils.findRequiredViewAsType(source, R.id.rl_skill_location, "field 'rl_skill_location'", RelativeLayout.class);
        target.tv_skill_name_location = Utils.findRequiredViewAsType(source, R.id.tv_skill_name_location, "field 'tv_skill_name_location'", TextView.class);
        target.tv_skill_name_hero = Utils.findRequiredViewAsType(source, R.id.tv_skill_name_hero, "field 'tv_skill_name_hero'", TextView.class);
        target.tv_skill_name_level = Utils.findRequiredViewAsType(source, R.id.tv_skill_name_level, "field 'tv_skill_name_level'", TextView.class);
        target.tv_skill_name_area = Utils.findRequiredViewAsType(source, R.id.tv_skill_name_area, "field 'tv_skill_name_area'", TextView.class);
        target.rl_skill_select = Utils.findRequiredViewAsType(source, R.id.rl_skill_select, "field 'rl_skill_select'", RelativeLayout.class);
        target.spv_certification_progress = Utils.findRequiredViewAsType(source, R.id.spv_certification_progress, "field 'spv_certification_progress'", SkillProgressView.class);
        target.ll_asdasd = Utils.findRequiredViewAsType(source, R.id.ll_asdasd, "field 'll_asdasd'", LinearLayout.class);
        target.iv_image_skill = Utils.findRequiredViewAsType(source, R.id.iv_image_skill, "field 'iv_image_skill'", ImageView.class);
        target.rg_skill_god = Utils.findRequiredViewAsType(source, R.id.rg_skill_god, "field 'rg_skill_god'", RadioGroup.class);
        target.rg_skill_god_not = Utils.findRequiredViewAsType(source, R.id.rg_skill_god_not, "field 'rg_skill_god_not'", RadioButton.class);
        target.rg_skill_god_select = Utils.findRequiredViewAsType(source, R.id.rg_skill_god_select, "field 'rg_skill_god_select'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local so the views can still be nulled after the field itself is
        // cleared.
        SkillCertificationActivity target = this.target;
        // A repeat call finds target already null and throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears the field before nulling the views, so any later unbind hits the check above.
        this.target = null;

        // Nulls every bound field so the activity no longer references its views through them.
        target.rvGames = null;
        target.bt_skill_bt_nex = null;
        target.ll_skill_dashen = null;
        target.rl_game_clothes = null;
        target.rl_skill_level = null;
        target.rl_skill_hero = null;
        target.rl_skill_location = null;
        target.tv_skill_name_location = null;
        target.tv_skill_name_hero = null;
        target.tv_skill_name_level = null;
        target.tv_skill_name_area = null;
        target.rl_skill_select = null;
        target.spv_certification_progress = null;
        target.ll_asdasd = null;
        target.iv_image_skill = null;
        target.rg_skill_god = null;
        target.rg_skill_god_not = null;
        target.rg_skill_god_select = null;
    }
}
