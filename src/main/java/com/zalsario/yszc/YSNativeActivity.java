/*
 * Gates entry into the Unity player behind a one-time privacy consent dialog. On each creation the
 * activity first closes itself if a launcher intent created it in a task that already holds other
 * activities. Otherwise it reads a boolean first-start flag from private shared preferences. While
 * that flag is absent or true, it shows the policy dialog: only the accept button clears the flag
 * and starts UnityPlayerActivity, and the reject button ends the whole process. Once the flag is
 * false, later starts skip the dialog and open UnityPlayerActivity directly. A separate static
 * helper assembles an ad SDK configuration from fixed user segment values.
 */
package com.zalsario.yszc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.UserInfoForSegment;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The activity declares no fields, so nothing about consent is held in the object itself.
 * Everything that must survive between starts lives in the shared preferences flag.
 */
public class YSNativeActivity extends Activity {

  // Shows the privacy dialog on first start, otherwise launches the Unity player
  @Override protected void onCreate (Bundle savedInstanceState)
  {
        // The Activity superclass requires this call before anything else in onCreate, and the
        // platform throws if it is skipped.
        super.onCreate(savedInstanceState);

        // isTaskRoot() returns false when another activity sits below this one in its task. The
        // block below only acts in that case, so a normal cold start from the launcher always
        // falls through to the consent check.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            // getAction() can return null, for example for an explicit intent with no action set,
            // which is why the next line tests for null before calling equals.
            String intentAction = intent.getAction();
            // Both the launcher category and the MAIN action must match. Any other intent that
            // reaches a non-root instance, such as an explicit intent from inside the app, skips
            // this branch and runs the normal consent flow.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) {
                finish();
                // The return is needed because finish() only schedules the activity to close.
                // Without it, the preference read and the dialog or player launch below would
                // still run on an activity that is going away.
                return;
            }
        }

        // The file name "base" and the key "isFirstStart" must
        // match exactly wherever else this flag is read or cleared, or consent state will split
        // across files.
        SharedPreferences preferences = getSharedPreferences("base", MODE_PRIVATE);

        // The default of true means a fresh install, or an install whose app data was cleared, has
        // no key yet and is treated as a first start.
        if (preferences.getBoolean("isFirstStart", true))

        {
            // The dialog is built on this activity's context, so it is tied to this activity's
            // window and is shown over it.
            AlertDialog.Builder builder = new AlertDialog.Builder(YSNativeActivity.this);
            builder.setTitle("隐私协议");
            // The whole policy is one concatenated string passed as the dialog message. The stored
            // flag is a single boolean with no link to this text, so changing the wording here
            // does not make users who already accepted see the dialog again.
            builder.setMessage("隐私政策\n" +
                    "\n" +
                    "温馨提示\n" +
                    "欢迎您使用【勇者试炼2:守卫】！我们非常重视保护您的个人信息和隐私。您可以通过《【勇者试炼2:守卫】隐私政策》了解我们收集、使用、存储用户个人信息的情况，以及您所享有的相关权利。请您仔细阅读并充分理解相关内容：\n" +
                    "1.为向您提供游戏服务，我们将依据《【勇者试炼2:守卫】隐私政策》收集、使用、存储必要的信息。\n" +
                    "2.基于您的明示授权，我们可能会申请开启您的【访问手机存储空间】设备权限，您有权拒绝或取消授权。\n" +
                    "3.您可以访问、更正、删除您的个人信息，还可以撤回授权同意、注销账号、投诉举报以及调整其他隐私设置。\n" +
                    "4.我们已采取符合业界标准的安全防护措施保护您的个人信息。\n" +
                    "5.如您是未成年人，请您和您的监护人仔细阅读本隐私政策，并在征得您的监护人授权同意的前提下使用我们的服务或向我们提供个人信息。\n" +
                    "请您阅读完整版《【勇者试炼2:守卫】用户协议》及《【勇者试炼2:守卫】隐私政策》了解详细信息。\n" +
                    "如您同意《【勇者试炼2:守卫】用户协议》及《【勇者试炼2:守卫】隐私政策》，请您点击“同意”开始使用我们的产品和服务，我们将尽全力保护您的个人信息安全。\n" +
                    "更新日期：2022年【 01 】月【 24 】日\n" +
                    "生效日期：2022年【 01 】月【 24 】日\n" +
                    "【 勇者试炼2:守卫 】隐私政策\n" +
                    "【示例工作室】（注册地址：【示例市示例区】，以下简称“我们”）系移动应用程序“【勇者试炼2:守卫】”（以下简称“【勇者试炼2:守卫】”）的运营者。我们非常重视保护用户（以下简称“您”）的个人信息和隐私。您在使用【勇者试炼2:守卫】时，我们会收集、使用、保存、共享您的相关个人信息。为呈现我们处理您个人信息的情况，我们特制定《【勇者试炼2:守卫】隐私政策》（以下简称“隐私政策”），我们承诺严格按照本隐私政策处理您的个人信息。我们在此提醒您\n" +
                    "在您使用【勇者试炼2:守卫】前，请您务必认真阅读本隐私政策，充分理解各条款内容，包括但不限于免除或限制我们责任的条款。您知晓并确认，您勾选“同意”本隐私政策并使用【勇者试炼2:守卫】，就表示您同意我们按照本隐私政策处理您的个人信息。请您知悉，本政策仅适用于我们通过【勇者试炼2:守卫】向您提供服务所收集的信息，不适用于通过接入【勇者试炼2:守卫】以向您提供产品或服务的第三方所收集的信息。\n" +
                    "本隐私政策将帮助您了解以下内容：\n" +
                    "一、我们如何收集和使用您的个人信息\n" +
                    "二、我们如何保存您的个人信息\n" +
                    "三、我们如何使用Cookies\n" +
                    "四、我们如何共享、转让、公开披露您的个人信息\n" +
                    "五、第三方产品或服务如何获得您的个人信息\n" +
                    "六、我们如何保护您的个人信息\n" +
                    "七、您如何管理您的个人信息\n" +
                    "八、我们如何处理未成年人的个人信息\n" +
                    "九、本隐私政策如何更新\n" +
                    "十、如何联系我们\n" +
                    "一、我们如何收集和使用您的个人信息\n" +
                    "（一）我们如何收集您的个人信息\n" +
                    "在您使用【勇者试炼2:守卫】过程中，我们会按照如下方式收集您的个人信息：\n" +
                    "1.完成注册\n" +
                    "当您注册【勇者试炼2:守卫】账户时，我们需要收集您的手机号码、登录密码。我们收集您的上述信息是为了帮助您完成【勇者试炼2:守卫】账户的注册，保护您的账户安全，如您不提供这类信息，我们将无法为您创建账户并正常向您提供服务。\n" +
                    "2.游戏服务\n" +
                    "当您使用游戏服务时，我们需要收集您使用的设备ID、设备名称、设备类型和版本。我们收集您的上述信息是为了保障您正常使用我们的服务，维护游戏基础功能的正常运行，优化游戏产品性能，提升您的游戏体验。如您不提供这类信息，您将无法使用游戏服务。\n" +
                    "3.实名认证\n" +
                    "当您进行实名认证时，我们需要收集您的姓名、身份证件类型、身份证件号码。同时，为实现实名认证的目的，您同意并授权我们自行或委托第三方向有关实名认证机构（如个人征信机构、政府部门等）提供、查询、核对您的前述身份信息。我们收集您的上述信息是为了履行法定义务，核验用户真实身份、识别用户年龄以及保障系统和服务安全。如您不提供这类信息，您将无法登录【勇者试炼2:守卫】或在使用【勇者试炼2:守卫】过程中受到相应限制。\n" +
                    "4.保障网络和服务的安全\n" +
                    "为了保障网络和游戏服务的安全性，我们会收集您的设备识别符、IP地址、访问日期和时间。我们收集您的上述信息以营造公平、健康及安全的游戏环境，以打击破坏游戏公平环境或干扰、破坏游戏服务正常进行的行为（如用于检测盗版、扫描外挂、防止作弊等）。如您不提供上述信息，您将无法使用游戏服务。\n" +
                    "（二）设备权限调用情况\n" +
                    "在您使用【勇者试炼2:守卫】过程中，我们需要在必要范围内向您申请获取设备权限。请您知悉，我们不会默认开启您设备的权限，仅在您主动确认开启的情况下，【勇者试炼2:守卫】才有可能通过设备权限收集您的信息。【勇者试炼2:守卫】调用的权限、调用权限的目的，以及调用权限前向您询问的情况请见下表：\n" +
                    "设备权限\t调用权限的目的\t是否询问\t用户可否关闭权限\n" +
                    "手机存储\t存储游戏存档数据\t是\t可\n" +
                    "如您在首次授权开启权限后希望关闭权限，您可以在设备的设置功能中选择关闭权限，从而拒绝我们收集相应的个人信息。\n" +
                    "三）我们如何使用您的个人信息\n" +
                    "1.我们会根据本政策的约定并为实现我们的服务的目的对所收集的个人信息进行使用。\n" +
                    "2.请您注意，您在使用我们提供的服务时所提供的所有个人信息，除非您删除或通过系统设置拒绝我们收集，否则将在您使用我们的服务期间持续授权我们使用。在您注销账号时，我们将停止使用并删除您的个人信息。\n" +
                    "3.我们会对我们提供的服务使用情况进行统计，并可能会与公众或第三方共享这些统计信息，以用于产品开发、服务优化、安全保障的目的。但这些统计信息不包含您的任何身份识别信息。 \n" +
                    "4.当我们要将您的个人信息用于本政策未载明的其它用途时，或基于特定目的收集而来的信息用于其他目的时，会通过您主动做出勾选的形式事先征求您的同意。 \n" +
                    "（四）其他规则\n" +
                    "根据相关法律法规及国家标准，以下情形中，我们可能会收集、使用您的相关个人信息而无需征求您的授权同意：\n" +
                    "(1)与我们履行法律法规规定的义务相关的；\n" +
                    "(2)与国家安全、国防安全直接相关的；\n" +
                    "(3)与公共安全、公共卫生、重大公共利益直接相关的；\n" +
                    "(4)与刑事侦查、起诉、审批和判决执行等直接相关的；\n" +
                    "(5)出于维护个人信息主体或其他个人的生命、财产等重大合法权益但又很难得到本人授权同意的；\n" +
                    "(6)所涉及的个人信息是个人信息主体或监护人自行向社会公众公开的；\n" +
                    "(7)根据个人信息主体要求签订和履行合同所必需的；\n" +
                    "(8)从合法公开披露的信息中收集个人信息的，如合法的新闻报道、政府信息公开等渠道；\n" +
                    "(9)维护所提供产品或服务的安全稳定运行所必需的，如发现、处置产品或服务的故障。\n" +
                    "二、我们如何保存您的个人信息\n" +
                    "1.我们将在本政策载明的目的所需及法律法规要求的最短保存期限之内，保存您的个人信息。前述期限届满后，我们将对您的个人信息做删除或匿名化处理。\n" +
                    "2.我们在中国境内运营过程中收集和产生的个人信息将保存在中国境内（为本隐私政策之目的，“中国境内”不含中国港澳台地区），以下情形除外：\n" +
                    "(1)法律有明确规定；\n" +
                    "(2)获得您的明确授权；\n" +
                    "(3)您要求获取境外服务等个人主动行为。\n" +
                    "针对以上情形，我们会确保依据本隐私政策以及相关法律规定对您的个人信息提供足够的保护。\n" +
                    "三、我们如何使用Cookies和同类技术\n" +
                    "1.我们如何使用Cookies\n" +
                    "(1)通过使用Cookies，我们向用户提供安全且具个性化的服务体验。我们和第三方合作伙伴会在您的计算机或移动设备上存储Cookies、Flash Cookies，或浏览器（或关联应用程序）提供的其他通常包含标识符、站点名称以及一些号码和字符的本地存储（以上合称“Cookies”）。我们和我们的第三方合作伙伴可能通过Cookies收集您的信息，并将信息用于以下用途：\n" +
                    "?安全类Cookies：Cookies可帮助我们保障产品和服务的安全和高效运转。\n" +
                    "?推荐类Cookies：Cookies可帮助我们为您推荐、展示、推送您可能感兴趣的内容。\n" +
                    "(2)第三方合作伙伴通过Cookies收集和使用您的信息不受本政策约束，而是受到其自身的信息保护声明约束，我们不对第三方的Cookies或同类技术承担责任。\n" +
                    "(3)如果您的浏览器或浏览器附加服务允许，您可修改对Cookies的接受程度或拒绝我们的Cookies。有关详情，请参见https://www.aboutcookies.org/。但如果您这么做，在某些情况下可能会影响您安全使用我们的产品或服务。同时，您仍然将收到商品或服务信息，只是这些商品或服务信息与您的相关性会降低。\n" +
                    "四、我们如何共享、转让、公开披露您的个人信息\n" +
                    "1.委托处理\n" +
                    "我们会委托第三方服务提供商处理我们所收集的您的个人信息，以便其为我们提供基础设施技术、数据分析、广告投放、营销决策等产品或技术支持。上述委托处理行为受本政策中所声明目的约束，并且我们会以合同的方式对上述受托的第三方服务提供商进行监督。\n" +
                    "2.共享\n" +
                    "(1)事先获得您明确的同意或授权，或您要求我们通过电子邮件或其他方式与第三方共享您的个人信息；\n" +
                    "(2)根据适用的法律法规规定，或按照政府主管部门的强制性要求进行提供；\n" +
                    "3.转让\n" +
                    "我们不会将您的个人信息转让给任何公司、组织和个人，但在涉及合并、收购、资产转让或破产清算时，如涉及到个人信息转让，我们会向您告知有关情况，并要求新的持有您个人信息的公司、组织继续受本政策的约束，否则我们将要求该公司、组织重新取得您的授权同意。\n" +
                    "4.公开披露\n" +
                    "除非本合同另有约定或法律明确规定，我们不会公开披露您的个人信息。\n" +
                    "5.例外情况\n" +
                    "另外，根据相关法律及国家标准，以下情形中，我们可能会共享、转让、公开披露个人信息无需事先征得您的授权同意：\n" +
                    "(1)与我们履行法律法规规定的义务相关的；\n" +
                    "(2)与国家安全、国防安全直接相关的；\n" +
                    "(3)与公共安全、公共卫生、重大公共利益直接相关的；\n" +
                    "(4)与刑事侦查、起诉、审判和判决执行等直接相关的；\n" +
                    "(5)出于维护个人信息主体或其他个人的生命、财产等重大合法权益但又很难得到本人授权同意的；\n" +
                    "(6)个人信息主体或监护人自行向社会公众公开的个人信息；\n" +
                    "(7)从合法公开披露的信息中收集个人信息的，如合法的新闻报道、政府信息公开等渠道。\n" +
                    "6.请注意，您在使用我们服务时自愿共享甚至公开分享的信息，可能会涉及您或他人的个人信息甚至个人敏感信息。请您谨慎共享或公开，如所涉信息包含他人个人信息，请您在共享或公开前取得他人同意。\n" +
                    "7.请知悉，根据法律规定，若我们采取技术措施和其他必要措施处理个人信息，使得数据接收方无法重新识别特定个人且不能复原，经上述处理后的数据的共享、转让、公开披露无需另行向您通知并征得您的同意。\n" +
                    "五、第三方产品或服务如何获得您的个人信息\n" +
                    "为了向您提供更丰富和完整的功能，我们会使用下述第三方软件开发工具包（简称“SDK”）为您提供服务。SDK的具体信息收集和使用情况请以SDK运营方的隐私政策或相关声明为准。点击《第三方SDK类服务商目录》可查看我们接入的授权合作伙伴的SDK详情。\n" +
                    "SDK名称     \t    SDK使用目的\t                        SDK收集的信息\t                                隐私政策链接\n" +
                    "TapSDK\t     防沉迷,账号登录,云存档等游戏内相关功能\t    读取电话状态、IMSI、网络设备制造商、android ID、WiFi 信息、设备版本、手机样式、系统版本\t    https://developer.taptap.com/docs/sdk/start/agreement/\n" +
                    "穿山甲SDK\t  广告投放及广告监测归因、反作弊\t       读取电话状态、IMSI、获取位置信息、android ID、运营商信息、设备时区\t     https://www.csjplatform.com/privacy\n" +
                    "GromoreSDK\t 使用Gromore服务调整广告变现策略\t      安装应用软件列表、传感器列表、设备信息(IMEI/MAC/IDFA/OpenUDID/GUID/SIM卡IMSI信息)  https://www.csjplatform.com/terms/gromoresdk-privacy\t\n" +
                    "优量汇广告SDK 用于追踪广告投放效果和个性化广告展示      设备信息(IMEI/MAC/IDFA/OpenUDID/GUID/SIM卡IMSI信息)                 https://e.qq.com/dev/help_detail.html?cid=1366&pid=3815\n" +
                    "六、我们如何保护您的个人信息\n" +
                    "我们非常重视个人信息安全，并采取一切合理可行的措施，保护您的个人信息：\n" +
                    "1.我们采取了行业通行的数据保护技术与管理措施，例如网络隔离、数据加密、员工访问控制等措施，以防止其遭到未经授权的访问、披露、篡改、丢失或毁坏。\n" +
                    "2.请您知悉，虽然我们将尽力确保或担保您发送给我们的任何信息的安全性，但互联网环境并非百分之百安全，我们亦不对由此产生或与之相关的任何风险、损失承担责任。\n" +
                    "3.在不幸发生个人信息安全事件后，我们将按照法律法规的要求，及时向您告知：安全事件的基本情况和可能的影响、我们已采取或将要采取的处置措施、您可自主防范和降低风险的建议、对您的补救措施等。我们将及时将事件相关情况以应用程序推送、电子邮件、短信、电话等方式告知您，难以逐一告知个人信息主体时，我们会采取合理、有效的方式发布公告。同时，我们还将按照监管部门要求，主动上报个人信息安全事件的处置情况。\n" +
                    "七、您如何管理您的个人信息\n" +
                    "在您使用【勇者试炼2:守卫】期间，您可以通过相应页面提示或本隐私政策载明的方式联系我们，以访问、更正、删除您的个人信息，以及行使改变授权同意的范围与注销账号的权利，您的意见会及时得到处理。\n" +
                    "1.访问及更正您的个人信息\n" +
                    "如您希望访问或更正您的个人信息，您可以通过本隐私政策载明的方式与我们联系，我们将及时响应您的请求。\n" +
                    "2.删除您的个人信息 \n" +
                    "在以下情形中，您可以通过本隐私政策载明的方式向我们提出删除个人信息的请求：\n" +
                    "(1)我们违反法律、行政法规或与您的约定收集、使用个人信息；\n" +
                    "(2)我们违反法律、行政法规或与您的约定与第三方共享或转让您的个人信息，我们将立即停止共享、转让行为，并通知第三方及时删除；\n" +
                    "(3)我们违反法律、行政法规规定或与您的约定，公开披露您的个人信息，我们将立即停止公开披露的行为，并发布通知要求相关接收方删除相应的信息；\n" +
                    "(4)您不再使用我们的产品或服务，或您注销了账号，或我们终止服务及运营。\n" +
                    "3.改变您授权同意的范围\n" +
                    "您可以通过设备权限设置或本隐私政策载明的方式与我们联系，以改变同意范围或撤回您的授权。\n" +
                    "请您理解，【勇者试炼2:守卫】可能需要开启部分权限并收集必要的个人信息才能得以实现。当您撤回您的同意时，我们将无法继续为您提供撤回同意所对应的服务，但不会影响此前基于您的授权而开展的个人信息处理服务。\n" +
                    "4.注销账户\n" +
                    "如果您希望注销您的账户，您可以通过本隐私政策载明的方式与我们联系，我们将及时响应您的请求。\n" +
                    "您注销上述账户的行为是不可逆的，我们将停止为您提供产品或服务，不再收集您的个人信息，并依据您的要求删除与您账户相关的个人信息或做匿名化处理。\n" +
                    "5.响应您的上述请求\n" +
                    "如您无法按照上述方式行使权利的，您可以采取本隐私政策载明的联系方式与我们联系。为保障安全，您可能需要提供书面请求，或以其他方式证明您的身份。我们可能会先要求您验证自己的身份，然后再处理您的请求。 对于您合理的请求，我们原则上不收取费用，但对多次重复、超出合理限度的请求，我们将视情收取一定成本费用。对于那些无端重复、需要过多技术手段、给他人合法权益带来风险或者非常不切实际的请求，我们可能会予以拒绝。\n" +
                    "6.响应情形的例外\n" +
                    "在以下情形中，我们将无法响应您的请求:\n" +
                    "(1)与我们履行法律法规规定的义务相关的;\n" +
                    "(2)与国家安全、国防安全直接相关的; \n" +
                    "(3)与公共安全、公共卫生、重大公共利益直接相关的; \n" +
                    "(4)与刑事侦查、起诉、审判和执行判决等直接相关的; \n" +
                    "(5)我们有充分证据表明个人信息主体存在主观恶意或滥用权利的;\n" +
                    "(6)出于维护个人信息主体或其他个人的生命、财产等重大合法权益但又很难得到本人同意的;\n" +
                    "(7)响应个人信息主体的请求将导致个人信息主体或其他个人、组织的合法权益受到严重损害的;\n" +
                    "八、我们如何处理未成年人的个人信息\n" +
                    "我们非常重视对未成年人个人信息的保护。根据相关法律法规的规定，收集、使用未满14周岁的未成年人的个人信息，需由监护人授权同意；收集、使用已满14周岁未满18周岁的未成年人个人信息，可由监护人授权同意或自行授权同意。如您为未成年人（尤其是不满14周岁的未成年人），我们要求您请您的父母或其他监护人仔细阅读本隐私政策，并在征得您的监护人授权同意的前提下使用我们的服务或向我们提供信息。" +
                    "如您是未成年人的监护人，请您关注您所监护的未成年人是否是在您授权同意之后使用我们的产品或服务。如果您对您所监护的未成年人的个人信息有疑问，请通过本隐私政策载明的方式与我们联系。\n" +
                    "九、本隐私政策如何更新\n" +
                    "我们的隐私政策可能会适时发生变更。我们会在本页面上发布对本隐私政策所做的任何变更。对于重大变更，我们还会提供更为显著的通知（我们可能会通过在浏览页面做特别提示等方式，说明隐私政策的具体变更内容）。未经您明确同意，我们不会削减您按照本隐私政策所应享有的权利。本隐私政策所指的重大变更包括但不限于：我们的服务模式发生重大变化；个人信息共享、转让或公开披露的主要对象发生变化；您参与个人信息处理方面的权利及其行使方式发生重大变化；我们的联系方式及投诉渠道发生变化；个人信息安全影响评估报告表明存在高风险时。我们还会将本隐私政策的旧版本存档，供您查阅。\n" +
                    "十、如何联系我们\n" +
                    "如果您对本政策或个人信息保护有任何问题，您可以将您的书面疑问、意见或建议通过以下地址寄至客服部门：\n" +
                    "名称：【示例客服】\n" +
                    "地址：【示例省示例市示例区】\n" +
                    "或您也可以通过以下电话与客服部门进行联系：\n" +
                    "联系QQ：【10000000】 \n" +
                    "一般情况下，我们将在十五个工作日内回复。如果您对我们的回复不满意，特别是我们的个人信息处理行为损害了您的合法权益，您还可以向网信、电信、公安及工商等监管部门进行投诉或举报，或通过向被告住所地有管辖权的法院提起诉讼来寻求解决方案。\n" +
                    " \n");
            // Because the dialog is cancelable, a back press closes it without running either
            // listener. In that case the flag stays true, no player starts, and the dialog appears
            // again the next time onCreate runs.
            builder.setCancelable(true);
            // The reject path writes nothing to preferences, so a user who declines sees the same
            // dialog on every later launch until they accept.
            builder.setNegativeButton("拒绝",new DialogInterface.OnClickListener(){
                @Override public void onClick(DialogInterface dialog,int which){
                    dialog.dismiss();
                    // killProcess ends the app's own process at once, stopping this activity and
                    // every other component in that process. No lifecycle callbacks run after this
                    // point.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });

            builder.setPositiveButton("同意",new DialogInterface.OnClickListener(){
                @Override public void onClick(DialogInterface dialog,int which){

                    // preferences is the local from onCreate; it is never reassigned, so the
                    // anonymous listener can capture it. Writing through it keeps the flag in the
                    // same file and key that the check above reads.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("isFirstStart", false);
                    // commit() writes synchronously and returns only after the write completes.
                    // This puts the cleared flag on disk before the player starts, so a crash or
                    // kill right afterwards still counts as accepted. apply() would instead write
                    // in the background.
                    editor.commit();
                    Intent intent = new Intent(YSNativeActivity.this, UnityPlayerActivity.class);
                    // This activity is not finished here, so it stays beneath UnityPlayerActivity
                    // in the task. The consent decision has already been stored by this point, so
                    // the order of the write and the launch is what matters.
                    startActivity(intent);
                }
            });
            // show() returns at once, so onCreate ends with the dialog open. From here on, only
            // the two listeners decide whether the player starts or the process ends.
            builder.show();
        }
        else{

            // This is the returning-user path. It reads nothing further and writes nothing, so the
            // flag stays false and the dialog is never shown again unless the app's data is
            // cleared.
            startActivity(new Intent(this,UnityPlayerActivity.class));

        }
    }

    /**
     * Builds an ad SDK configuration purely from literals. It creates a user segment object with
     * fixed id, gender, channel, sub-channel, age and value-group values, then attaches it to a
     * TTAdConfig together with the app id, app name and a set of display and download switches. It
     * reads no instance state, which is why it can be static, and each call creates fresh segment
     * and builder objects.
     */
    private static TTAdConfig buildConfig() {
        UserInfoForSegment userInfoForSegment = new UserInfoForSegment();
        // All six segment values are constants, so every device that uses this configuration
        // reports the same user segment regardless of who is playing.
        userInfoForSegment.setUserId("msdk demo");
        userInfoForSegment.setGender("male");
        userInfoForSegment.setChannel("msdk channel");
        userInfoForSegment.setSubChannel("msdk sub channel");
        userInfoForSegment.setAge(999);
        userInfoForSegment.setUserValueGroup("msdk demo user value group");

        // Each builder call sets one option and returns the builder, and build() turns the
        // collected options into the TTAdConfig returned to the caller. The flags passed here turn
        // ad network test mode, paid mode, debug logging and lock-screen pages off, and turn
        // texture view use and notification display on. The numeric arguments are passed as given.
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .appName("勇者试炼2:守卫")
                .openAdnTest(false)
                .isPanglePaid(false)
                .openDebugLog(false)
                .usePangleTextureView(true)
                .setPangleTitleBarTheme(1)
                .allowPangleShowNotify(true)   // 是否显示通知栏
                .allowPangleShowPageWhenScreenLock(false) // 锁屏时是否显示页面
                // 允许直接下载应用的网络类型
                .setPangleDirectDownloadNetworkType(4, 3)
                .needPangleClearTaskReset()
                .setUserInfoForSegment(userInfoForSegment) // 用户分层信息
                .build();
    }
}
